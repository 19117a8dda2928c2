/*
 * Replaces YuvImage's native JPEG step. Each pixel's luma is read through the Y offset and stride,
 * and the V,U pair for its 2x2 block is read from the interleaved chroma plane. The pixel is
 * converted with full-range BT.601 coefficients and clamped, and the resulting ARGB bitmap is
 * compressed at the requested quality.
 */
package com.zentenia.app_photoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Completes the host: Robolectric has no YuvImage, so NV21 is turned to ARGB here and compressed
 * as the device would.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
	@Implementation
	protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
			int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
		int[] argb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int luma = yuv[offsets[0] + y * strides[0] + x] & 0xff;
				// NV21 keeps one V,U pair per 2x2 block, so the row is y / 2 and the column is x
				// rounded down to even; for x = 5, y = 3 that is row 1, column 4.
				int vu = offsets[1] + (y / 2) * strides[1] + (x & ~1);
				// V comes first in each pair; both chroma values are centred on 128.
				int v = (yuv[vu] & 0xff) - 128;
				int u = (yuv[vu + 1] & 0xff) - 128;
				// The sums can leave the 0 to 255 range, so each channel is clamped.
				argb[y * width + x] = Color.rgb(clamp(luma + 1.402f * v), clamp(luma - 0.344f * u - 0.714f * v),
						clamp(luma + 1.772f * u));
			}
		}
		return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.JPEG, quality, stream);
	}

	private static int clamp(float value) {
		// Rounds, then limits to the byte range: 300.4 becomes 255 and -3.2 becomes 0.
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
