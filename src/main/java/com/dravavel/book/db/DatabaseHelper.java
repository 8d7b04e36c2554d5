/*
 * Opens book.db and, when the file is missing or the schema version has risen, overwrites it with
 * the book.db bundled in the assets. Before overwriting, it reads the rows of the collection and
 * content-location tables from the old file and inserts them into the new one, so those rows carry
 * over the copy. The constructor reads the version from the static VERSION field, so VERSION must
 * be set before the first helper is built.
 */
package com.dravavel.book.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravavel.book.dao.CollectionDao;
import com.dravavel.book.dao.ContentLocationDao;
import com.dravavel.book.model.Collection;
import com.dravavel.book.model.ContentLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "book.db";
	private static final String SRC_DATABASE_NAME = "book.db";
	public static int VERSION = 0;
	private final Context context;
	private final File databasePath;
	private boolean createDatabase = true;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
		this.context = context;
		databasePath = context.getDatabasePath(DATABASE_NAME);
		// Decided once per helper: if the file is missing, the first open must make the asset
		// copy.
		if (!databasePath.exists()) {
			createDatabase = true;
		} else {
			createDatabase = false;
		}
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase database = super.getWritableDatabase();
		// super.getWritableDatabase may call onUpgrade, which can set createDatabase, so the flag
		// is checked only after that call returns.
		if (createDatabase) {
			try {
				database = copyDatabase(database);
			} catch (IOException e) {
				// A failed copy is thrown on, so callers never get a null database.
				throw new RuntimeException(e);
			}
		}
		return database;
	}

	private SQLiteDatabase copyDatabase(SQLiteDatabase database)
			throws IOException {
		List<Collection> lstCollection = null;
		List<ContentLocation> lstContentLocation = null;
		if (CollectionDao.getInstance().tabIsExist(database)
				&& database != null && database.isOpen()) {
			lstCollection = CollectionDao.getInstance().selectAllCollections(
					database);
			lstContentLocation = ContentLocationDao.getInstance()
					.selectAllContentLocations(database);
		}
		// The file is closed before the asset stream overwrites it.
		database.close();
		try (InputStream input = context.getAssets().open(SRC_DATABASE_NAME);
				OutputStream output = new FileOutputStream(databasePath)) {
			copy(input, output);
		}
		// Cleared before reopening so that later calls to getWritableDatabase do not copy again.
		createDatabase = false;
		database = super.getWritableDatabase();
		if (CollectionDao.getInstance().tabIsExist(database)
				&& database != null && database.isOpen()) {
			CollectionDao.getInstance().insertCollections(database,
					lstCollection);
			ContentLocationDao.getInstance().insertContentLocations(database,
					lstContentLocation);
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion) {
			createDatabase = true;
		}
	}

	private static int copy(InputStream input, OutputStream output)
			throws IOException {
		// Copies in 4096-byte chunks and returns the total: a 10000-byte file goes as 4096, 4096
		// and 1808 bytes, giving 10000.
		byte[] buffer = new byte[1024 * 4];
		int count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

}
