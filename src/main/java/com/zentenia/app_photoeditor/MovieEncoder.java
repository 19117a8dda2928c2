/*
 * Encodes the frames held by a FrameSaver into a movie file at path/name as an AsyncTask. On the
 * background thread each frame bitmap is rotated, unpacked into a jcodec RGB Picture and passed to
 * SequenceEncoder. The OnEncoding listener hears onStart, onAddFrame with each zero-based frame
 * index, then onFinish with the file path on success or an empty string on failure or
 * cancellation. setOnEncoding must be called before startEncoding for onStart to be seen.
 */
package com.zentenia.app_photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

public class MovieEncoder extends AsyncTask<Void, Integer, Integer> implements IEncoder{

	private static final String TAG = "ENCODER";
	
	private String path;
	private String name;
	
	private FrameSaver frameSaver;
	
	private OnEncoding onEncoding;
	@Override
	public void setOnEncoding(OnEncoding _onEncoding) {
		onEncoding = _onEncoding;		
	}

	private Context context;
	
	public MovieEncoder(Context _context, String _path, String _name, FrameSaver _frameSaver){
		this.path = _path;
		this.name = _name;
		this.frameSaver = _frameSaver;
		context = _context;
	}
	
	@Override
	protected void onPreExecute() {		
		if(onEncoding != null)
			onEncoding.onStart(path + "/" + name);
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		
		try {
			// Width and height come from frame 0, so getFrame(0) must not return null; the delay
			// and frame count come from the saver.
			SequenceEncoder encoder = new SequenceEncoder(new File(path + "/" + name),frameSaver.getFrame(0).width, frameSaver.getFrame(0).height, frameSaver.getSize(), frameSaver.getDelay());
		
			
			for(int i = 0; i < frameSaver.getSize();i++){
				// A cancelled task never reaches onPostExecute; onCancelled reports the empty path
				// instead.
				if(isCancelled())
					return -1;
				
				Bitmap image = frameSaver.getFrameBitmap(i);		
				Frame f = frameSaver.getFrame(i);
				// When no Frame is stored for an index, the bitmap is encoded unrotated.
				if(f != null){
					Matrix m = new Matrix();
					m.postRotate(90);
					// Rotates the whole frame 90 degrees: a 640x480 frame yields a 480x640 bitmap.
					Bitmap nb = Bitmap.createBitmap(image, 0, 0, f.width, f.height, m, false);			
					// The original bitmap is freed once the rotated copy exists, and image now
					// points at the copy.
					image.recycle();
					image = nb;
				}
				
				Log.d("MOVIE", "before encodeNativeFrame");
				encoder.encodeNativeFrame(MovieEncoder.fromBitmap(image));
				Log.d("MOVIE", "after encodeNativeFrame");
				// The Picture holds its own int values, so the bitmap can be freed right after
				// conversion.
				image.recycle();
				publishProgress(i);
			}		
			
			// On an IOException -1 is returned, and onPostExecute reports an empty path.
			encoder.finish();
		} catch (IOException e) {
			Log.e(TAG, "IO", e);
			return -1;
		}
		
		return 0;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		if(onEncoding != null)
			onEncoding.onFinish(result == 0 ? path + "/" + name : "");
	}
	
	@Override
	protected void onCancelled() {
		if(onEncoding != null)
			onEncoding.onFinish("");
		// Calling the superclass keeps AsyncTask's own cancellation handling.
		super.onCancelled();
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		if(onEncoding != null){
			// values[0] is the loop index i, so frame 0 reports 0.
			int progress = values[0];
			onEncoding.onAddFrame(progress);
		}
	}

	public static Picture fromBitmap(Bitmap src) {
        // The Picture gets the bitmap's own size, so a rotated 480x640 bitmap yields a 480x640
        // Picture.
        Picture dst = Picture.create(src.getWidth(), src.getHeight(), ColorSpace.RGB);
        fromBitmap(src, dst);
        return dst;
    }
	
	public static void fromBitmap(Bitmap src, Picture dst) {
		Log.d("MOVIE", "before fromBitmap");
        // Plane 0 holds three ints per pixel, which is why dstOff advances by 3 while srcOff
        // advances by 1.
        int[] dstData = dst.getPlaneData(0);

        int[] packed = new int[src.getWidth() * src.getHeight()];

        // A stride equal to the width packs rows with no padding, so srcOff walks the pixels row
        // by row.
        src.getPixels(packed, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        // Unpack ARGB pixels into interleaved RGB plane data
        for (int i = 0, srcOff = 0, dstOff = 0; i < src.getHeight(); i++) {
            for (int j = 0; j < src.getWidth(); j++, srcOff++, dstOff += 3) {
                int rgb = packed[srcOff];
                // For 0xFF336699 this writes 0x33, 0x66 and 0x99; the alpha byte is dropped.
                dstData[dstOff] = ((rgb >> 16) & 0xff);
                dstData[dstOff + 1] = ((rgb >> 8) & 0xff);
                dstData[dstOff + 2] = (rgb & 0xff);
            }
        }
        Log.d("MOVIE", "after fromBitmap");
    }

	@Override
	public void cancelEncoding(boolean mayInterrupt) {
		cancel(mayInterrupt);
	}

	@Override
	public void startEncoding() {
		// AsyncTask allows one execute per instance, so each encoding needs a new MovieEncoder.
		execute();
	}	
}
