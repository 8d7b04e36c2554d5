/*
 * Robolectric test of raising the database version. A higher version replaces the bundled tables
 * with a fresh copy, as the reverted content title shows, while collection and content_location
 * rows survive. Reopening at the same version copies nothing. restartAt mimics a process restart:
 * it closes the database, clears the app's statics and sets the version before DatabaseFactory
 * opens it again.
 */
package com.dravavel.book.slr;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.dravavel.book.dao.CollectionDao;
import com.dravavel.book.dao.ContentLocationDao;
import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.db.DatabaseHelper;
import com.dravavel.book.model.Collection;
import com.dravavel.book.model.ContentLocation;
import com.dravavel.book.util.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseUpgradeTest extends AppTestCase {
	/**
	 * Ends the running process's database and opens it again as AioBookActivity does at this
	 * db_version.
	 */
	private void restartAt(int version) throws Exception {
		// Closed before the statics are cleared, because clearing drops the static references the
		// factory holds.
		DatabaseFactory.close();
		resetStatics();
		DatabaseHelper.VERSION = version;
		DatabaseFactory.setContext(RuntimeEnvironment.getApplication());
	}

	private String query(String sql) {
		Cursor cursor = db().rawQuery(sql, null);
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// Columns are joined by commas and each row ends with a semicolon, so the row with
				// id 3 and its time reads "3,<time>;".
				rows.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? "," : ";");
			}
		}
		cursor.close();
		return rows.toString();
	}

	@Test
	public void higherVersionRecopiesAndKeepsUserRows() throws Exception {
		start();
		Collection collection = new Collection();
		collection.setId(3);
		collection.setTime(Utils.stringToDate("2026-03-04 05:06:07"));
		CollectionDao.getInstance().insertCollections(db(), Arrays.asList(collection));
		ContentLocation location = new ContentLocation();
		location.setId(6);
		location.setLocation(420);
		ContentLocationDao.getInstance().insertContentLocation(location);
		// Edits a bundled row, so a recopy at the next version shows as the title returning to
		// Welcome.
		db().execSQL("update content set title = 'Changed' where id = 1");

		restartAt(2);
		assertEquals(2, db().getVersion());
		assertEquals("Welcome;", query("select title from content where id = 1"));
		assertEquals("3,2026-03-04 05:06:07;", query("select id, time from collection"));
		assertEquals("6,420;", query("select id, location from content_location"));

		db().execSQL("update content set title = 'Changed' where id = 1");
		// Same version again, so nothing is recopied: the edit stays and each user table still
		// holds its single row.
		restartAt(2);
		assertEquals("Changed;", query("select title from content where id = 1"));
		assertEquals("3,2026-03-04 05:06:07;", query("select id, time from collection"));
	}
}
