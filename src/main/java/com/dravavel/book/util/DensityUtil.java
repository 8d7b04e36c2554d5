package com.dravavel.book.util;

import android.content.Context;

/**
 * Keeps the screen's density, read once from the first context it is given.
 */
public class DensityUtil {
	private static DensityUtil instance = null;

	private final float density;

	/**
	 * Only the float is kept, not the context.
	 */
	private DensityUtil(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	public static DensityUtil getInstance(Context context) {
		// The first context's density is kept for the whole process, and later contexts are
		// ignored.
		if (null == instance) {
			instance = new DensityUtil(context);
		}
		return instance;
	}
}
