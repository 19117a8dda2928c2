package com.zentenia.core;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the zentenia core library's Utils: output folders and file names; analytics
 * (Flurry) is not rebuilt, its events are logged.
 */
public class Utils {
	public static String getFolderPath(String name) {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
		folder.mkdirs();
		return folder.getAbsolutePath();
	}

	public static String getDateFileName() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
	}

	public static void reportFlurryEvent(String event, String value) {
		Log.i("Flurry", event + ": " + value);
	}
}
