package com.zentenia.ad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the zentenia ad library's full-screen banner: ads are not rebuilt, showing one
 * is logged.
 */
public class Banner {
	public static void show(Activity activity) {
		Log.i("Banner", "ad shown on " + activity.getLocalClassName());
	}
}
