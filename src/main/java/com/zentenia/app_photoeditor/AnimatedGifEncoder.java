/*
 * Collects bitmaps into an animated GIF on the stream passed to start. The setters only store
 * options: the repeat count is read once, when the first addFrame builds the GifEncoder, while the
 * delay and quantizer are read again for every frame. finish completes the GIF only if at least
 * one frame was added, and it always flushes the stream. Call start first, then the setters, then
 * addFrame for each frame, then finish.
 */
package com.zentenia.app_photoeditor;

import android.graphics.Bitmap;
import android.util.Log;

import com.squareup.gifencoder.ColorQuantizer;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.KMeansQuantizer;
import com.squareup.gifencoder.MedianCutQuantizer;
import com.squareup.gifencoder.UniformQuantizer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Writes bitmaps as the images of an animated GIF through com.squareup.gifencoder. The first
 * bitmap gives the GIF its size.
 */
public class AnimatedGifEncoder {
	private OutputStream out;
	private GifEncoder encoder;
	private int delay = 0;
	private int repeat = 0;
	/**
	 * Median cut is the default, the same choice as a quality from 2 to 10.
	 */
	private ColorQuantizer quantizer = MedianCutQuantizer.INSTANCE;

	public void start(OutputStream os) {
		out = os;
	}

	public void setDelay(int ms) {
		delay = ms;
	}

	/**
	 * 0 loops forever, n plays the animation n more times.
	 */
	public void setRepeat(int iter) {
		repeat = iter;
	}

	/**
	 * Lower is finer and slower: 1 or less takes k-means, up to 10 median cut, above that a
	 * uniform palette.
	 */
	public void setQuality(int quality) {
		if (quality <= 1) {
			quantizer = KMeansQuantizer.INSTANCE;
		} else if (quality <= 10) {
			quantizer = MedianCutQuantizer.INSTANCE;
		} else {
			quantizer = UniformQuantizer.INSTANCE;
		}
	}

	public boolean addFrame(Bitmap image) {
		int w = image.getWidth();
		int h = image.getHeight();
		// One ARGB int per pixel, so a 640x480 bitmap needs 307200 ints.
		int[] pixels = new int[w * h];
		image.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			// The encoder is built lazily, so setRepeat has no effect once the first frame is
			// written.
			if (encoder == null)
				encoder = new GifEncoder(out, w, h, repeat);
			// The delay and quantizer are taken per frame, so changing them between calls affects
			// only later frames.
			encoder.addImage(pixels, w, new ImageOptions().setColorQuantizer(quantizer).setDelay(delay, TimeUnit.MILLISECONDS));
			return true;
		} catch (IOException e) {
			Log.e("GIF", "addFrame", e);
			return false;
		}
	}

	public boolean finish() {
		try {
			// With no frames added there is no encoder, and finish only flushes; out must already
			// be set by start.
			if (encoder != null)
				encoder.finishEncoding();
			out.flush();
			return true;
		} catch (IOException e) {
			Log.e("GIF", "finish", e);
			return false;
		}
	}
}
