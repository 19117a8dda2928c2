/*
 * Blends every frame of a FrameSaver into one long-exposure style image and saves it as a JPEG at
 * path/name, as an AsyncTask. Each frame is drawn onto one canvas, and every frame after the first
 * keeps only the lighter pixels. After each frame a rotated snapshot is stored in processFrame and
 * progress is published. A non-null result from doInBackground means success; null sends an empty
 * path to onFinish.
 */
package com.zentenia.app_photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;

import java.io.FileOutputStream;

public class SlowShutterEncoding extends AsyncTask implements IEncoder{

	private OnEncoding onEncoding;
	
	private Context context;
	
	private String path;
	private String name;
	
	private FrameSaver frameSaver;
	/**
	 * Replaced after every frame with a new rotated copy of the blend so far; the earlier copy is
	 * not recycled here.
	 */
	public Bitmap processFrame;
	
	public SlowShutterEncoding(Context _context, String _path, String _name, FrameSaver saver){
		this.path = _path;
		this.name = _name;
		this.frameSaver = saver;
		context = _context;
	}	
	
	@Override
	public void setOnEncoding(OnEncoding _onEncoding) {
		onEncoding = _onEncoding;		
	}
	
	@Override
	protected void onPreExecute() {
		if(onEncoding != null)
			onEncoding.onStart(path+"/"+name);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		System.gc();
		if(onEncoding != null)
			onEncoding.onFinish(result!=null ? path+"/"+name : "");
	}
	
	@Override
	protected void onCancelled() {
		System.gc();
		if(onEncoding != null)
			onEncoding.onFinish("");
		super.onCancelled();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		if(onEncoding != null){
			// The task is a raw AsyncTask, so the published index arrives as an Object and must be
			// cast.
			int frame = (Integer)values[0];
			onEncoding.onAddFrame(frame);
		}
	}
	
	@SuppressLint("NewApi") 
	@Override
	protected Object doInBackground(Object... params) {
		// The canvas size comes from frame 0 of the saver being blended.
		Frame frame = frameSaver.getFrame(0);
		Matrix rotate = new Matrix();		
        rotate.postRotate(90);
		Matrix m = new Matrix();
		Canvas result = new Canvas();
		// The blank bitmap starts fully transparent, so frame 0, drawn in the default mode, is
		// copied as is.
		Bitmap copyBitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
		result.setBitmap(copyBitmap);
		Paint paint = new Paint();
		PorterDuffXfermode lighten = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
		for(int i = 0; i < frameSaver.getSize(); i++){
			// Returning non-null is harmless here: a cancelled task calls onCancelled, not
			// onPostExecute.
			if(isCancelled())
				return params;
			
			// After the first frame, blend each frame keeping the lighter pixels
			if(i != 0)
				paint.setXfermode(lighten);
			Bitmap image = frameSaver.getFrameBitmap(i);				
			// With LIGHTEN each channel keeps the maximum, so (100,50,200) over (80,120,30) gives
			// (100,120,200).
			result.drawBitmap(image, m, paint);
			processFrame = Bitmap.createBitmap(copyBitmap, 0, 0, frame.width, frame.height, rotate, false);
			publishProgress(i);			
		}		
		Canvas rotated = new Canvas();
		Bitmap rotatedBitmap = Bitmap.createBitmap(copyBitmap, 0, 0, frame.width, frame.height, rotate, false);
		rotated.setBitmap(rotatedBitmap);
		rotated.drawBitmap(rotatedBitmap, m, paint);		
		// The stream closes on leaving the block even if compress throws.
		try (FileOutputStream output = new FileOutputStream(path+"/"+name)) {
            // Saved as JPEG at quality 90. On a failure onPostExecute reports an empty path.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();  
            return null;
        }
		// Any non-null value signals success to onPostExecute.
		return params;
	}
	

	@Override
	public void cancelEncoding(boolean mayInterrupt) {
		cancel(mayInterrupt);		
	}

	@Override
	public void startEncoding() {
		execute();
	}
}
