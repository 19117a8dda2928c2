/*
 * Forwards the launch straight to SplashActivity and finishes itself, so going back from the
 * splash screen does not return here.
 */
package com.Apps.New.Look.fisheye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentenia.app_photoeditor.SplashActivity;

public class StartActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}

}
