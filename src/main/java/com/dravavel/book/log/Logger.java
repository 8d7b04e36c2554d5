package com.dravavel.book.log;

import android.util.Log;

/**
 * Adds info and error logging to BaseLogger's tag.
 */
public class Logger extends BaseLogger {
	private Logger(Class<?> clazz) {
		super(clazz);
	}

	/**
	 * Hides BaseLogger.getLogger, so calling it through Logger gives the subclass with info and
	 * error.
	 */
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
