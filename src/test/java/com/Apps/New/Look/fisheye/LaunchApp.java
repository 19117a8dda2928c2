/*
 * Follows the launch chain: each activity is built with the intent its predecessor started, and
 * the loop ends at the first screen that starts nothing. The last screen's preview state is then
 * printed.
 */
package com.Apps.New.Look.fisheye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric, its host here: launches StartActivity, follows each activity
 * it starts and prints each screen reached. Run with: mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		Class<?> screen = StartActivity.class;
		Activity activity;
		do {
			// setup runs create, start and resume, so activities started from onResume are caught
			// as well.
			activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
			System.out.println("Screen: " + screen.getSimpleName());
			intent = shadowOf(activity).getNextStartedActivity();
			// The next screen's class is taken from the intent's component.
			screen = intent == null ? null : Class.forName(intent.getComponent().getClassName());
		} while (screen != null);
		// Assumes the last screen has a field named camera, as CameraPreviewActivity does.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		System.out.println("Camera preview running: " + (camera != null && shadowOf(camera).isPreviewing()));
	}
}
