/*
 * Holds one process-wide writable SQLite database: setContext stores a Context and opens the
 * database at once, and getInstance builds the helper on first use, throwing RuntimeException if
 * no Context was set.
 */
package com.dravavel.book.db;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseFactory extends Application{

	private static DatabaseHelper dh = null;

	private static SQLiteDatabase db = null;

	private static Context context = null;

	public static SQLiteDatabase getInstance() {
		if (dh == null) {
			if (null == context) {
				throw new RuntimeException();
			}
			dh = new DatabaseHelper(context);
			db = dh.getWritableDatabase();

		}
		return db;
	}

	public static void close() {
		db.close();
	}


	public static void setContext(Context context) {
		DatabaseFactory.context = context;
		
			getInstance();
		
	}
}
