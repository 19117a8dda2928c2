/*
 * Forwards at once to the camera screen and finishes itself, so Back from the camera never lands
 * on this empty screen.
 */
package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the camera screen and leaves the back stack.
 */
public class SplashActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, CameraPreviewActivity.class));
		finish();
	}
}
