/*
 * Tests capture in two ways. The first test drives the real activity through the shadow camera:
 * frames before the shutter are ignored, a burst shows progress and then opens the result screen,
 * and pause releases the camera. The second uses a bare FrameSaver with a chosen count and checks
 * that it stops at that count and turns a stored NV21 frame into a bitmap on request.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.widget.ProgressBar;

import com.Apps.New.Look.fisheye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
	@Before
	public void noEarlierFrames() {
		// The static saver is cleared so frames from an earlier test cannot count here.
		CameraPreviewActivity.frameSaver = null;
	}

	@Test
	public void shutterStoresPreviewFramesThenOpensResult() {
		ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class).setup();
		CameraPreviewActivity activity = controller.get();
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] frame = TestFrames.nv21(size.width, size.height, 90, 90);
		shadowOf(camera).invokePreviewCallback(frame);
		// The saver is not running yet, so this frame is dropped.
		assertEquals(0, CameraPreviewActivity.frameSaver.getSize());

		activity.findViewById(R.id.btnShutter).performClick();
		// After 14 frames the progress is 14 and no screen has opened yet; the 15th frame ends the
		// burst, so runSaver without a count stores 15.
		for (int i = 0; i < 14; i++)
			shadowOf(camera).invokePreviewCallback(frame);
		ProgressBar progress = activity.findViewById(R.id.pbCapture);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(14, progress.getProgress());
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(camera).invokePreviewCallback(frame);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(GIFProcessingActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(15, CameraPreviewActivity.frameSaver.getSize());
		// Stored frames keep the preview's width.
		assertEquals(size.width, CameraPreviewActivity.frameSaver.getFrame(0).width);

		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void saverStopsAtTheCountAskedForAndReadsNv21AsBitmap() {
		FrameSaver saver = new FrameSaver();
		final int[] stoppedAt = {-1};
		saver.setOnStateChanged(new FrameSaver.OnStateChanged() {
			@Override
			public void onRun() {
			}

			@Override
			public void onAddFrame(int size) {
			}

			@Override
			public void onStop(int size) {
				stoppedAt[0] = size;
			}
		});
		// With a count of 3 the saver stops on the third frame, so the fourth is dropped.
		saver.runSaver(3);
		for (int i = 0; i < 4; i++)
			saver.addFrame(TestFrames.nv21(32, 16, 200, 200), 32, 16);
		assertEquals(3, stoppedAt[0]);
		assertEquals(3, saver.getSize());
		assertFalse(saver.isRunning());

		Bitmap bitmap = saver.getFrameBitmap(0);
		assertEquals(32, bitmap.getWidth());
		assertEquals(16, bitmap.getHeight());
		// Red should come out near 200; the tolerance of 6 absorbs YUV conversion and JPEG
		// rounding.
		assertEquals(200, Color.red(bitmap.getPixel(5, 5)), 6);
		// Reading the bitmap leaves the stored frame in its converted form.
		assertTrue(saver.getFrame(0).rgbFormat);
	}
}
