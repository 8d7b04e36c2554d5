package com.dravavel.book.log;

import android.util.Log;

/**
 * Info and error logging over android.util.Log, tagged with the simple name of the class it serves.
 */
public class Logger {
	private final String tag;

	private Logger(Class<?> clazz) {
		tag = clazz.getSimpleName();
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz);
	}

	public void info(String msg) {
		Log.i(tag, msg);
	}

	public void error(String msg) {
		Log.e(tag, msg);
	}
}
