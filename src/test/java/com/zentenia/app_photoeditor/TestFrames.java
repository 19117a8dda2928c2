/*
 * Builds synthetic grey camera frames, loads them into a FrameSaver and puts it in
 * CameraPreviewActivity's static frameSaver field, then starts GIFProcessingActivity and pumps the
 * main looper until its lock overlay turns invisible. That static field outlives a single test, so
 * each capture replaces whatever the previous test left there.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.Apps.New.Look.fisheye.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: NV21 frames in the camera saver, and the result screen once its blend is done.
 */
class TestFrames {
	static final int WIDTH = 32;
	static final int HEIGHT = 16;

	/**
	 * A grey NV21 frame: luma left in the left half, right in the right half.
	 */
	static byte[] nv21(int width, int height, int left, int right) {
		// NV21 is width*height luma bytes followed by half as many interleaved chroma bytes, so
		// 32x16 gives 512 + 256 = 768 bytes.
		byte[] data = new byte[width * height * 3 / 2];
		// Chroma bytes get 128, which is neutral, so the frame is grey. For luma, the column i %
		// width picks the half: with width 32, columns 0 to 15 take left and columns 16 to 31 take
		// right.
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i >= width * height ? 128 : i % width < width / 2 ? left : right);
		return data;
	}

	/**
	 * Captures frames of WIDTH x HEIGHT into the camera screen's saver, each given as its two
	 * halves' luma.
	 */
	static FrameSaver capture(int[]... halves) {
		FrameSaver saver = new FrameSaver();
		saver.runSaver(halves.length);
		for (int[] frame : halves)
			saver.addFrame(nv21(WIDTH, HEIGHT, frame[0], frame[1]), WIDTH, HEIGHT);
		CameraPreviewActivity.frameSaver = saver;
		return saver;
	}

	static ActivityController<GIFProcessingActivity> openResult() {
		ActivityController<GIFProcessingActivity> controller = Robolectric.buildActivity(GIFProcessingActivity.class).setup();
		final View lock = controller.get().findViewById(R.id.imgFullLockScreen);
		idleUntil(() -> lock.getVisibility() == View.INVISIBLE);
		return controller;
	}

	static void idleUntil(BooleanSupplier done) {
		// The 30-second limit is wall-clock time, so a blend that never finishes fails the test
		// with "timed out" instead of hanging.
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// idle only runs tasks that are already queued, so the sleep below lets real time pass
			// between polls.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure, not a silent exit from the wait.
				throw new AssertionError(e);
			}
		}
	}

	static void stopPlayback(GIFProcessingActivity activity) {
		((FrameDecoderView) activity.findViewById(R.id.gif_image)).stopAnimation();
	}
}
