/*
 * Walks StartActivity, SplashActivity and CameraPreviewActivity, building each one with the intent
 * its predecessor started, and checks that the chain ends with the shadow camera previewing.
 */
package com.Apps.New.Look.fisheye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.zentenia.app_photoeditor.CameraPreviewActivity;
import com.zentenia.app_photoeditor.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLeadsThroughSplashToRunningCameraPreview() {
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// StartActivity finishes itself after it forwards.
		assertTrue(start.isFinishing());
		Intent splash = shadowOf(start).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

		Activity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
		Intent preview = shadowOf(splashActivity).getNextStartedActivity();
		assertEquals(CameraPreviewActivity.class.getName(), preview.getComponent().getClassName());

		Activity camera = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
		// The camera is read from a private field. The shadow reports previewing only after
		// startPreview has run in onResume.
		Camera device = ReflectionHelpers.getField(camera, "camera");
		assertTrue(shadowOf(device).isPreviewing());
	}
}
