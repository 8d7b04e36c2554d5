package com.dravavel.book.log;

import android.util.Log;

/**
 * Debug logging over android.util.Log, tagged with the simple name of the class it serves.
 */
public class BaseLogger {
	protected final String tag;

	protected BaseLogger(Class<?> clazz) {
		// Only the simple name is kept, so same-named classes in different packages log under one
		// tag.
		tag = clazz.getSimpleName();
	}

	public static BaseLogger getLogger(Class<?> clazz) {
		return new BaseLogger(clazz);
	}

	public void debug(String msg) {
		Log.d(tag, msg);
	}
}
