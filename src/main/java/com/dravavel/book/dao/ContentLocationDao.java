/*
 * Keeps an integer location for each content id in the content_location table. Single reads,
 * inserts and deletes go through the shared database that getInstance binds on its first call,
 * while the bulk read and the transactional bulk insert work on a database the caller passes. Rows
 * map to ContentLocation by column position: id first, then location.
 */
package com.dravavel.book.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.model.ContentLocation;

import java.util.ArrayList;
import java.util.List;

public class ContentLocationDao {
	private static BaseLogger logger = BaseLogger
			.getLogger(ContentLocationDao.class);

	/**
	 * Set on the first getInstance call and shared by the single-row methods; whether it is null
	 * decides if the instance is created.
	 */
	private static SQLiteDatabase db = null;
	private static ContentLocationDao contentLocationDao = null;

	// 表名
	private static final String TABLE_CONTENT_LOCATION = "content_location";

	// 字段名
	private static final String CONTENT_LOCATION_ID = "id";
	private static final String CONTENT_LOCATION_LOCATION = "location";

	private ContentLocationDao() {
	};

	public static ContentLocationDao getInstance() {
		if (null == db) {
			db = DatabaseFactory.getInstance();
			contentLocationDao = new ContentLocationDao();
		}
		return contentLocationDao;
	}

	/**
	 * Returns null when no row has the id; if several rows match, a new object is made for each
	 * and the last one is returned.
	 */
	public ContentLocation selectContentLocationByLocationId(int locationId) {
		logger.debug("selectContentLocationByLocationId start");
		ContentLocation tmpContentLocation = null;
		// 要查询的字段
		String[] column = { CONTENT_LOCATION_ID, CONTENT_LOCATION_LOCATION };

		// 查询的where条件
		StringBuilder where = new StringBuilder();
		where.append(CONTENT_LOCATION_ID).append("=?");
		String[] whereValue = { String.valueOf(locationId) };
		// 实行查询
		Cursor cursor = db.query(TABLE_CONTENT_LOCATION, column,
				where.toString(), whereValue, null, null, null, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			tmpContentLocation = new ContentLocation();
			tmpContentLocation.setId(cursor.getInt(0));
			tmpContentLocation.setLocation(cursor.getInt(1));
		}
		cursor.close();
		logger.debug("selectContentLocationByLocationId end");
		return tmpContentLocation;
	}

	/**
	 * The parameter hides the static field, so this reads the caller's database; rows come back in
	 * no set order, and an empty table gives an empty list.
	 */
	public List<ContentLocation> selectAllContentLocations(SQLiteDatabase db) {
		logger.debug("selectAllContentLocations start");
		List<ContentLocation> lstContentLocations = new ArrayList<ContentLocation>();

		// 要查询的字段
		String[] column = { CONTENT_LOCATION_ID, CONTENT_LOCATION_LOCATION };
		// 实行查询
		Cursor cursor = db.query(TABLE_CONTENT_LOCATION, column, null, null,
				null, null, null, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			ContentLocation tmpContentLocation = new ContentLocation();
			tmpContentLocation.setId(cursor.getInt(0));
			tmpContentLocation.setLocation(cursor.getInt(1));
			lstContentLocations.add(tmpContentLocation);
		}
		cursor.close();
		logger.debug("selectAllContentLocations end");
		return lstContentLocations;
	}

	/**
	 * Returns SQLiteDatabase.insert's result, the new row id or -1 on error.
	 */
	public long insertContentLocation(ContentLocation cl) {
		logger.debug("insertContentLocation start");
		ContentValues cv = new ContentValues();
		cv.put(CONTENT_LOCATION_ID, cl.getId());
		cv.put(CONTENT_LOCATION_LOCATION, cl.getLocation());
		long rtn = db.insert(TABLE_CONTENT_LOCATION, null, cv);
		logger.debug("insertContentLocation end");
		return rtn;
	}

	/**
	 * A null list does nothing; otherwise all rows go in one transaction. The single ContentValues
	 * is reused, and each pass overwrites both keys, so every row carries the current element's
	 * values.
	 */
	public void insertContentLocations(SQLiteDatabase db,
			List<ContentLocation> cls) {
		logger.debug("insertContentLocations start");
		if (cls != null) {
			ContentValues cv = new ContentValues();

			db.beginTransaction();
			for (ContentLocation cl : cls) {
				cv.put(CONTENT_LOCATION_ID, cl.getId());
				cv.put(CONTENT_LOCATION_LOCATION, cl.getLocation());
				// 返回新增行的行号
				db.insert(TABLE_CONTENT_LOCATION, null, cv);
			}
			// 调用以标记当前事务为成功。
			// 在没有调用此方法的情况下提交事务将回滚，这将导致将回滚所有更改。
			db.setTransactionSuccessful();
			// 表示从事务中提交或回滚更改。所有更改在其持续时间内是协调一致的在一个新建的事务中。
			// 如果调用了方法setTransactionSuccessful,那么就提交事务；否则将回滚事务。
			db.endTransaction();
			logger.debug("insertContentLocations end");
		}
	}

	/**
	 * Deletes all rows with the entity's id, which is bound as a parameter, and returns the number
	 * of rows removed.
	 */
	public long deleteContentLocation(ContentLocation cl) {
		logger.debug("deleteContentLocation start");
		StringBuilder where = new StringBuilder();
		where.append(CONTENT_LOCATION_ID).append("=?");
		String[] whereValue = { String.valueOf(cl.getId()) };
		long rtn = db
				.delete(TABLE_CONTENT_LOCATION, where.toString(), whereValue);
		logger.debug("deleteContentLocation end");
		return rtn;
	}
}
