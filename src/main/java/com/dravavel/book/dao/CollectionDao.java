/*
 * Reads and writes the collection table, which pairs a content id with a time column. getInstance
 * binds the shared database from DatabaseFactory and creates the single instance on its first
 * call. insertCollection and deleteCollection use that shared handle, while selectAllCollections,
 * insertCollections and tabIsExist work on a database passed in by the caller.
 */
package com.dravavel.book.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.model.Collection;
import com.dravavel.book.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionDao {
	private static BaseLogger logger = BaseLogger
			.getLogger(CollectionDao.class);

	/**
	 * Set on the first getInstance call; whether it is null decides if the instance still has to
	 * be created.
	 */
	private static SQLiteDatabase db = null;
	private static CollectionDao collectionDao = null;

	// 表名
	private static final String TABLE_COLLECTION = "collection";

	// 字段名
	private static final String COLLECTION_ID = "id";
	private static final String COLLECTION_TIME = "time";

	private CollectionDao() {
	};

	public static CollectionDao getInstance() {
		if (null == db) {
			db = DatabaseFactory.getInstance();
			collectionDao = new CollectionDao();
		}
		return collectionDao;
	}

	/**
	 * Writes only the id column and returns SQLiteDatabase.insert's result, the new row id or -1
	 * on error.
	 */
	public long insertCollection(Collection collection) {
		logger.debug("insertCollection start");
		ContentValues cv = new ContentValues();
		cv.put(COLLECTION_ID, collection.getId());
		long rtn = db.insert(TABLE_COLLECTION, null, cv);
		logger.debug("insertCollection end");
		return rtn;
	}

	/**
	 * Deletes every row with the id, which is bound as a parameter, and returns how many rows were
	 * removed.
	 */
	public long deleteCollection(Collection collection) {
		logger.debug("deleteCollection start");
		StringBuilder where = new StringBuilder();
		where.append(COLLECTION_ID).append("=?");
		String[] whereValue = { String.valueOf(collection.getId()) };
		long rtn = db.delete(TABLE_COLLECTION, where.toString(), whereValue);
		logger.debug("deleteCollection end");
		return rtn;
	}

	/**
	 * The parameter hides the static field, so the query runs on the caller's database; columns
	 * are read by position, in the order of the column array.
	 */
	public List<Collection> selectAllCollections(SQLiteDatabase db) {
		logger.debug("selectAllCollections start");
		List<Collection> lstCollections = new ArrayList<Collection>();

		// 要查询的字段
		String[] column = { COLLECTION_ID, COLLECTION_TIME };
		// 实行查询
		Cursor cursor = db.query(TABLE_COLLECTION, column, null, null, null,
				null, null, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			Collection tmpCollection = new Collection();
			tmpCollection.setId(cursor.getInt(0));
			tmpCollection.setTime(Utils.stringToDate(cursor.getString(1)));
			lstCollections.add(tmpCollection);
		}
		cursor.close();
		logger.debug("selectAllCollections end");
		return lstCollections;
	}

	public void insertCollections(SQLiteDatabase db,
			List<Collection> collections) {
		logger.debug("insertCollections start");
		if (collections != null) {
			ContentValues cv = new ContentValues();

			// All inserts share one transaction, and the single ContentValues is reused: each pass
			// overwrites both keys, so every row gets the current item's values. A null list does
			// nothing; an empty one commits an empty transaction.
			db.beginTransaction();
			for (Collection collection : collections) {
				cv.put(COLLECTION_ID, collection.getId());
				cv.put(COLLECTION_TIME, Utils.dateToString(collection.getTime()));
				// 返回新增行的行号
				db.insert(TABLE_COLLECTION, null, cv);
			}
			// 调用以标记当前事务为成功。
			// 在没有调用此方法的情况下提交事务将回滚，这将导致将回滚所有更改。
			db.setTransactionSuccessful();
			// 表示从事务中提交或回滚更改。所有更改在其持续时间内是协调一致的在一个新建的事务中。
			// 如果调用了方法setTransactionSuccessful,那么就提交事务；否则将回滚事务。
			db.endTransaction();
			logger.debug("insertCollections end");
		}
	}

	public boolean tabIsExist(SQLiteDatabase db) {
		boolean result = false;
		// 表名
		String tabName = TABLE_COLLECTION;
		try {
			// Counts sqlite_master entries of type table that carry the collection table's name;
			// any exception is swallowed and reported as false.
			String sql = "select count(*) as c from sqlite_master where type ='table' and name ='"
					+ tabName.trim() + "' ";
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
			cursor.close();
		} catch (Exception e) {
		}
		return result;
	}
}
