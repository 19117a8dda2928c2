package com.smsbackupandroid.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for the smsbackupandroid library's marketing helper: it counts starts for the rate
 * prompt, builds the rate dialog, and tells the trial period from the install time.
 */
public class MarketingHelper {
	private static final String PREFERENCES = "marketing";
	private static final String STARTS = "starts";
	private static final String RATE_ANSWERED = "rate_answered";
	private static final long TRIAL_PERIOD_MS = 3 * 24 * 60 * 60 * 1000L;

	private final Activity activity;
	private final SharedPreferences preferences;

	public MarketingHelper(Activity activity) {
		this.activity = activity;
		preferences = activity.getSharedPreferences(PREFERENCES, 0);
	}

	public void updateRateCondition() {
		preferences.edit().putInt(STARTS, preferences.getInt(STARTS, 0) + 1).commit();
	}

	public boolean showRate(int starts) {
		return !preferences.getBoolean(RATE_ANSWERED, false) && preferences.getInt(STARTS, 0) >= starts;
	}

	public Dialog createRateDialog(String title, final String packageName) {
		return new AlertDialog.Builder(activity).setTitle(title)
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(RATE_ANSWERED, true).commit();
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putInt(STARTS, 0).commit();
					}
				})
				.setNegativeButton("Never", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(RATE_ANSWERED, true).commit();
					}
				})
				.create();
	}

	/**
	 * True only in the first days after the app was installed.
	 */
	public static boolean isTrialPeriod(Context context) {
		try {
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			return System.currentTimeMillis() - installed < TRIAL_PERIOD_MS;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
