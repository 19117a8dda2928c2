/*
 * Builds an animated GIF from every frame of a FrameSaver on an AsyncTask worker thread and writes
 * it to path/name. Each frame is decoded, rotated 90 degrees and passed to AnimatedGifEncoder,
 * which writes into memory; the file is written only after the last frame. Listener calls run on
 * the UI thread: onStart before the work, onAddFrame for each frame, and onFinish with the file
 * path on success or an empty string on a write failure or a cancel.
 */
package com.zentenia.app_photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

@SuppressLint("NewApi")
public class GIFEncoding extends AsyncTask<Object, Object, Object> implements IEncoder
{
	private String path;
	private String name;
	private FrameSaver frameSaver;
	private OnEncoding onEncoding;
	private Context context;
	
	public GIFEncoding(Context context, String path, String name, FrameSaver frameSaver)
	{
		this.path = path;
		this.name = name;
		this.frameSaver = frameSaver;
		this.context = context;
	}

	@Override
	public void setOnEncoding(IEncoder.OnEncoding onEncoding) {
		this.onEncoding = onEncoding;
	}

	@Override
	protected void onPreExecute() {
		if (onEncoding!=null)
			onEncoding.onStart(path+"/"+name);
	}

	@Override
	protected void onPostExecute(Object result) {
		System.gc();
		if (onEncoding!=null)
			onEncoding.onFinish(result!=null ? path+"/"+name : "");
	}

	@Override
	protected void onCancelled() {
		System.gc();
		if (onEncoding!=null)
			onEncoding.onFinish("");
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		if (onEncoding!=null)
		{
			// The zero-based index published after each frame is encoded.
			int frameNumber = (Integer)values[0];
			onEncoding.onAddFrame(frameNumber);
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) 
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		AnimatedGifEncoder encoder = new AnimatedGifEncoder();
		encoder.start(bos);
		// Every frame gets the saver's single frame delay.
		encoder.setDelay(frameSaver.getDelay());
		encoder.setQuality(10);
		encoder.setRepeat(0);
		
	    Bitmap bitmap;
        
        for (int i = 0; i < frameSaver.getSize(); i++)
        {
        	if (isCancelled())
        		return params;
        	
        	bitmap = frameSaver.getFrameBitmap(i);
			Frame frame = frameSaver.getFrame(i);
			if (frame!=null){
				Matrix matrix = new Matrix();
				matrix.postRotate(90);
				// Rotates the whole frame 90 degrees: a 640x480 frame gives a 480x640 bitmap.
				Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, frame.width, frame.height, matrix, false);
				// The source bitmap is recycled once it is copied, and the rotated copy right
				// after it is encoded.
				bitmap.recycle();
				bitmap = tmp; 
			}
        	
        	encoder.addFrame(bitmap);
        	bitmap.recycle();
        	
            publishProgress(i);
        }
    	System.gc();

        encoder.finish();
        byte[] byteArray = bos.toByteArray();
        
        try (FileOutputStream fop = new FileOutputStream(path+"/"+name)){
                fop.write(byteArray);
                fop.flush();
        }
        catch (Exception ex){
                ex.printStackTrace();
                // A null result makes onPostExecute report an empty path.
                return null;
        }
		return params;
	}

	@Override
	public void cancelEncoding(boolean flag) {
		this.cancel(flag);
	}

	@Override
	public void startEncoding() {
		this.execute();
	}
}
