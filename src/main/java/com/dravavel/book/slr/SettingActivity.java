/*
 * Holds the app's reading preferences in the default SharedPreferences. onCreate shows the screen
 * from R.layout.setting and ties the wake-lock checkbox to Utils. The static getters let other
 * screens read each value with a fixed fallback.
 */
package com.dravavel.book.slr;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.dravavel.book.util.Utils;

public class SettingActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.setting);

		CheckBoxPreference acquireWakeLockpref = (CheckBoxPreference) findPreference("acquire_wake_lock");
		acquireWakeLockpref
				.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						// newValue is the checkbox's new state; returning true lets the preference
						// store it, keeping the stored flag and the wake lock in step.
						if ((Boolean) newValue) {
							Utils.acquireWakeLock(getBaseContext());
						} else {
							Utils.releaseWakeLock();
						}
						return true;
					}
				});
	}

	/**
	 * Numeric settings are stored as strings, so Integer.parseInt throws NumberFormatException on
	 * a non-numeric value; an unset key gives 16.
	 */
	public static int getContentFontSize(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("content_font_size", "16");
		return Integer.parseInt(value);
	}

	public static int getContentImageShow(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("content_image_show", "1");
		return Integer.parseInt(value);
	}

	public static String getContentFontColor(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("content_font_color", "#515051");
		return value;
	}

	/**
	 * ListActivity passes this to Color.parseColor, so it must be a color string such as the
	 * default "#FFFFFF".
	 */
	public static String getContentBackColor(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("content_back_color", "#FFFFFF");
		return value;
	}

	public static int getContentLineSpace(Context context) {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("content_line_space", "4");
		return Integer.parseInt(value);
	}

	public static boolean getAcquireWakeLock(Context context) {
		boolean value = PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("acquire_wake_lock", true);
		return value;
	}

	public static boolean getContentSaveLocation(Context context) {
		boolean value = PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("content_save_location", false);
		return value;
	}
}
