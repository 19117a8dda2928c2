package com.smsbackupandroid.lib;

import android.util.Log;

/**
 * Stand-in for the smsbackupandroid library's crash reporter: crash reporting is not rebuilt, the
 * exception is logged.
 */
public class ExceptionHandler {
	public ExceptionHandler(Throwable e, String where) {
		Log.e("ExceptionHandler", where, e);
	}
}
