package com.zentenia.camera;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the zentenia camera library's settings: the generate-movie switch, kept in the
 * default preferences and off until set.
 */
public class AppSettings {
	public static final String GENERATE_MOVIE = "generate_movie";

	public static boolean isDoGenerateMovie(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(GENERATE_MOVIE, false);
	}
}
