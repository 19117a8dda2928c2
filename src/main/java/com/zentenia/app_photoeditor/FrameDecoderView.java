/*
 * Plays the frames held by the shared CameraPreviewActivity.frameSaver as a looping slideshow on
 * this image view. A background thread started by startAnimation decodes each frame, rotates it 90
 * degrees and posts it through the handler, so setImageBitmap runs on the view's own thread. The
 * animating flag is the stop signal: stopAnimation clears it and interrupts the thread, which
 * returns after its current frame. Each swap recycles the bitmap it replaces, which is why onDraw
 * checks for a recycled bitmap.
 */
package com.zentenia.app_photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class FrameDecoderView extends ImageView implements Runnable 
{

    /**
     * Bound to the thread that builds the view; the decode thread posts updateResults here.
     */
    private final Handler handler = new Handler();
	private Thread animationThread; 
	private boolean animating = false;
	private Bitmap mRotatedBitmap;
	private Bitmap mDecodedBitmap;
	private Bitmap mPrevBitmap;
	private int currentFrame = 0;
	private OnPlaying onPlaying;
	
	private Long startTime;
	private Long endTime;
	private Long interval;
	
	/**
	 * Given the index of each frame right after that frame is set on the view.
	 */
	public interface OnPlaying
	{
		public void onShowFrame(int index);
	}
	
	public FrameDecoderView(Context context) 
	{
		super(context);
	}
	
	public FrameDecoderView(Context context, AttributeSet set) 
	{
		super(context, set);
	}
	
	public void setOnPlaying(OnPlaying onPlaying)
	{
		this.onPlaying = onPlaying;
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		// only draw while a live bitmap is set
		if(getDrawable()!=null){
			Bitmap b=((BitmapDrawable) getDrawable()).getBitmap();
			if(b!=null&&!b.isRecycled())
				super.onDraw(canvas);
		}
	}
	
    /**
     * Shows the newest rotated bitmap, then recycles the one it replaced unless both are the same
     * object; a post that arrives after stopAnimation does nothing.
     */
    private final Runnable updateResults = new Runnable() 
    {
		@Override
		public void run() 
		{
			Bitmap bm = null;
			if(!animating) return;
			
			try{
				if (mRotatedBitmap!=null && !mRotatedBitmap.isRecycled())
				{
					BitmapDrawable d=(BitmapDrawable) getDrawable();
					if(d!=null)
						bm=d.getBitmap();
					setImageBitmap(mRotatedBitmap);
				
					if (bm!=null && bm!=mRotatedBitmap)
						bm.recycle();
				}
				
				if (onPlaying!=null)
					onPlaying.onShowFrame(currentFrame);
				
			}
			catch (Exception ex){
				ex.printStackTrace(); 
			}
	    }		
	};
	
    public void startAnimation() 
    {
    	setAnimating(true);
		if (canStart())
		{
			animationThread = new Thread(this);
			animationThread.start();
		}
    }
    
    public void stopAnimation()
    {
    	setAnimating(false);
    	// Interrupting wakes the thread from its frame sleep so it sees the cleared flag sooner.
    	if (animationThread!=null){
    		animationThread.interrupt();
    		animationThread = null;
    	}
    }
    
	@Override
	public void run() 
	{	
		do{
			// The count is read once per pass, so frames added during a pass are played from the
			// next pass on.
			int s = CameraPreviewActivity.frameSaver.getSize();
            for (int i = 0; i < s; i++)
            {
            	try{
					startTime = System.nanoTime();
					Matrix matrix = new Matrix();
					matrix.postRotate(90);
	            	mDecodedBitmap = CameraPreviewActivity.frameSaver.getFrameBitmap(i);
	            	Frame f = CameraPreviewActivity.frameSaver.getFrame(i);
	            	if (f!=null&&mDecodedBitmap!=null){
	            		mRotatedBitmap = Bitmap.createBitmap(mDecodedBitmap, 0, 0, f.width, f.height, matrix, false);
                		Log.d("loadBitmap", "get frame number " + i+"/"+s);
	            		currentFrame = i;
	            		handler.post(updateResults);
	            	}
					endTime = System.nanoTime();
					interval = endTime - startTime;
            		Log.d("decode time", "decode time = " + interval);
            	}
            	catch (ArrayIndexOutOfBoundsException ex){
				}
				try 
				{
				    // wait out the rest of the frame delay
				    int time = CameraPreviewActivity.frameSaver.getDelay() - (int)(interval/1000000);
				    if (time>0)
				    {
						Thread.sleep(time);
						Log.d("loadBitmap", "after sleep");
				    }
				} catch (InterruptedException e) {}
				if (!isAnimating())
					return;
			}
		} while (isAnimating());
	}

	public boolean isAnimating() {
		return animating;
	}

	private void setAnimating(boolean animating) {
		this.animating = animating;
	}

	private boolean canStart() {
		return true;
	}

}
