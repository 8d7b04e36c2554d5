package com.dravavel.book.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.widget.Toast;

import com.dravavel.book.model.Content;
import com.dravavel.book.model.GridShow;
import com.dravavel.book.model.ListShow;
import com.dravavel.book.model.Type;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
	// The form of SQLite's CURRENT_TIMESTAMP, which is in UTC.
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Bitmap pixels, not dp: the same 12 px rounds a large image less visibly than a small one.
	 */
	private static final float CORNER_RADIUS = 12f;
	/**
	 * The target longer side, in pixels, for list thumbnails.
	 */
	private static final int LIST_IMAGE_SIZE = 120;

	/**
	 * One lock for the process; it stays null until the first acquire.
	 */
	private static PowerManager.WakeLock wakeLock = null;

	/**
	 * A new format on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
	 * digits ASCII on any device locale.
	 */
	private static SimpleDateFormat dateFormat() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	/**
	 * Null or text not in the timestamp form gives null.
	 */
	public static Date stringToDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			// Lenient by default, so a month of 13 rolls into the next year instead of failing,
			// and text after the seconds is ignored.
			return dateFormat().parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String dateToString(Date date) {
		return date == null ? null : dateFormat().format(date);
	}

	public static String getString(String str) {
		return str == null ? "" : str;
	}

	public static void showMsg(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Keeps the screen on with one wake lock shared by the whole app.
	 */
	public static void acquireWakeLock(Context context) {
		// Created once, from the first context; later calls reuse it.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
					"book:screen");
		}
		// Wake locks count references by default, so acquiring only when not held lets a single
		// release end it.
		if (!wakeLock.isHeld()) {
			// No timeout: the screen stays on until releaseWakeLock.
			wakeLock.acquire();
		}
	}

	public static void releaseWakeLock() {
		// Does nothing before the first acquire or after the lock is released.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * Keeps the input order; an empty list gives an empty list.
	 */
	public static List<GridShow> type2Grid(List<Type> listType) {
		List<GridShow> listGridShow = new ArrayList<GridShow>();
		for (Type type : listType) {
			GridShow gridShow = new GridShow();
			gridShow.setId(type.getId());
			gridShow.setName(type.getName());
			gridShow.setImageName(type.getImageName());
			listGridShow.add(gridShow);
		}
		return listGridShow;
	}

	/**
	 * Sections become rows of mode 0, their description shown as the comment.
	 */
	public static List<ListShow> type2List(List<Type> listType) {
		List<ListShow> listListShow = new ArrayList<ListShow>();
		for (Type type : listType) {
			ListShow listShow = new ListShow();
			listShow.setId(type.getId());
			listShow.setName(type.getName());
			listShow.setComment(type.getDescription());
			listShow.setImageName(type.getImageName());
			listShow.setImageShowFlg(type.getImageShowFlg());
			listShow.setMode(0);
			listListShow.add(listShow);
		}
		return listListShow;
	}

	/**
	 * Contents become rows of mode 1; the image shows (flag 0) only when there is an image name,
	 * and the joined collection id becomes "1", or "0" when it is null.
	 */
	public static List<ListShow> content2List(List<Content> listContent) {
		List<ListShow> listListShow = new ArrayList<ListShow>();
		for (Content content : listContent) {
			ListShow listShow = new ListShow();
			listShow.setId(content.getId());
			listShow.setName(content.getTitle());
			listShow.setComment(content.getComment());
			listShow.setImageName(content.getImageName());
			listShow.setImageShowFlg(getString(content.getImageName()).isEmpty() ? 1 : 0);
			listShow.setMode(1);
			listShow.setCollectFlg(content.getCollectFlg() == null ? "0" : "1");
			listListShow.add(listShow);
		}
		return listListShow;
	}

	/**
	 * Decodes an asset, null when it is missing or not an image.
	 */
	private static Bitmap decodeAsset(Context context, String path,
			BitmapFactory.Options options) {
		try {
			InputStream input = context.getAssets().open(path);
			try {
				// Returns null, not an exception, for bytes that are not an image; with
				// inJustDecodeBounds it also returns null but fills the options' sizes.
				return BitmapFactory.decodeStream(input, null, options);
			} finally {
				input.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The asset's image with rounded corners, for the home grid.
	 */
	public static Bitmap drawBitMapFromAssetsPath(Context context, String path) {
		Bitmap bitmap = decodeAsset(context, path, null);
		if (bitmap == null) {
			return null;
		}
		// ARGB_8888 supplies the alpha channel that SRC_IN needs to cut the corners.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The rounded rectangle is drawn first as a mask.
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				CORNER_RADIUS, CORNER_RADIUS, paint);
		// SRC_IN keeps the image only where the mask is opaque, so the mask must come before the
		// bitmap.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	/**
	 * The asset's image decoded at a power-of-two fraction of its size, so its longer side is at
	 * most LIST_IMAGE_SIZE where halving allows, for list rows.
	 */
	public static Bitmap sampleDrawBitMapFromAssetsPath(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads the bounds only, without allocating pixels. For a missing asset the sizes are not
		// positive, so sampleSize stays 1 and the second decode returns null.
		decodeAsset(context, path, options);
		int sampleSize = 1;
		// Example: a 500 px side gives 2 (250), then 4 (125), then stops because 62 < 120; it is
		// decoded at 125 px.
		while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= LIST_IMAGE_SIZE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		// BitmapFactory rounds inSampleSize down to a power of two, and this loop only makes
		// powers of two.
		options.inSampleSize = sampleSize;
		return decodeAsset(context, path, options);
	}

	/**
	 * The asset's image as a Drawable with its bounds set: mode 0 keeps its own size, any other
	 * mode scales it to the screen width keeping its aspect.
	 */
	public static Drawable zoomDrawableFromAssetsPath(Context context, String path,
			int screenWidth, int mode) {
		Bitmap bitmap = decodeAsset(context, path, null);
		if (bitmap == null) {
			return null;
		}
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (mode != 0) {
			// Height is scaled while width still holds the original. Example: 200 x 100 on a 1080
			// px screen gives 100 * 1080 / 200 = 540, with integer division truncating.
			height = height * screenWidth / width;
			width = screenWidth;
		}
		drawable.setBounds(0, 0, width, height);
		return drawable;
	}
}
