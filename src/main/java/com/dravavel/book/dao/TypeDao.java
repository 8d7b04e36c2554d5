/*
 * Reads the type table as a tree: top-level types are rows with a null parent_id, children are
 * rows whose parent_id equals a given id, and both lists are ordered by show_order.
 * checkExistChildrenByTypeId answers the child question with a count instead of loading rows. Both
 * list queries map columns to Type by position, so the column array and the index reads must stay
 * aligned.
 */
package com.dravavel.book.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.model.Type;

import java.util.ArrayList;
import java.util.List;

public class TypeDao {
	private static BaseLogger logger = BaseLogger.getLogger(TypeDao.class);

	private static SQLiteDatabase db = null;
	private static TypeDao typeDao = null;

	// 表名
	private static final String TABLE_TYPE = "type";

	// 字段名
	private static final String TYPE_ID = "id";
	private static final String TYPE_NAME = "name";
	private static final String TYPE_PARENT_ID = "parent_id";
	private static final String TYPE_IMAGE_NAME = "image_name";
	private static final String TYPE_IMAGE_SHOW_FLG = "image_show_flg";
	private static final String TYPE_SHOW_ORDER = "show_order";
	private static final String TYPE_DESCRIPTION = "description";
	/**
	 * A select expression rather than a column name; placed in the column array, it makes the
	 * query return the child count.
	 */
	private static final String TYPE_COUNT_ID = " count(id) ";

	private TypeDao() {
	};

	/**
	 * Binds the shared database on the first call; later calls return the same instance.
	 */
	public static TypeDao getInstance() {
		if (null == db) {
			db = DatabaseFactory.getInstance();
			typeDao = new TypeDao();
		}
		return typeDao;
	}

	/**
	 * The where clause has no placeholder, so no arguments are passed.
	 */
	public List<Type> selectParentNodes() {
		logger.debug("selectParentNodes start");
		List<Type> lstType = new ArrayList<Type>();

		// 要查询的字段
		String[] column = { TYPE_ID, TYPE_NAME, TYPE_PARENT_ID,
				TYPE_IMAGE_NAME, TYPE_IMAGE_SHOW_FLG, TYPE_SHOW_ORDER,
				TYPE_DESCRIPTION };

		// 查询的where条件
		StringBuilder where = new StringBuilder();
		where.append(TYPE_PARENT_ID).append(" is null ");

		// 实行查询
		Cursor cursor = db.query(TABLE_TYPE, column, where.toString(), null,
				null, null, TYPE_SHOW_ORDER, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			Type tmpType = new Type();
			tmpType.setId(cursor.getInt(0));
			tmpType.setName(cursor.getString(1));
			tmpType.setParentId(cursor.getInt(2));
			tmpType.setImageName(cursor.getString(3));
			tmpType.setImageShowFlg(cursor.getInt(4));
			tmpType.setShowOrder(cursor.getInt(5));
			tmpType.setDescription(cursor.getString(6));
			lstType.add(tmpType);
		}
		cursor.close();
		logger.debug("selectParentNodes end");
		return lstType;
	}

	/**
	 * The parent id is bound as a parameter; a type without children gives an empty list.
	 */
	public List<Type> selectChildrenNodesByTypeId(int typeId) {
		logger.debug("selectChildrenNodesByTypeId start");
		List<Type> lstType = new ArrayList<Type>();

		// 要查询的字段
		String[] column = { TYPE_ID, TYPE_NAME, TYPE_PARENT_ID,
				TYPE_IMAGE_NAME, TYPE_IMAGE_SHOW_FLG, TYPE_SHOW_ORDER,
				TYPE_DESCRIPTION };

		// 查询的where条件
		StringBuilder where = new StringBuilder();
		where.append(TYPE_PARENT_ID).append("=?");
		String[] whereValue = { String.valueOf(typeId) };
		// 实行查询
		Cursor cursor = db.query(TABLE_TYPE, column, where.toString(),
				whereValue, null, null, TYPE_SHOW_ORDER, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			Type tmpType = new Type();
			tmpType.setId(cursor.getInt(0));
			tmpType.setName(cursor.getString(1));
			tmpType.setParentId(cursor.getInt(2));
			tmpType.setImageName(cursor.getString(3));
			tmpType.setImageShowFlg(cursor.getInt(4));
			tmpType.setShowOrder(cursor.getInt(5));
			tmpType.setDescription(cursor.getString(6));
			lstType.add(tmpType);
		}
		cursor.close();
		logger.debug("selectChildrenNodesByTypeId end");
		return lstType;
	}

	/**
	 * count(id) is an aggregate, so the query yields a single row and the ordering has no effect;
	 * e.g. three children give 3 and true, and none give 0 and false.
	 */
	public boolean checkExistChildrenByTypeId(int typeId) {
		logger.debug("checkExistChildrenByTypeId start");
		boolean exist = false;
		// 要查询的字段
		String[] column = { TYPE_COUNT_ID };

		// 查询的where条件
		StringBuilder where = new StringBuilder();
		where.append(TYPE_PARENT_ID).append("=?");
		String[] whereValue = { String.valueOf(typeId) };
		// 实行查询
		Cursor cursor = db.query(TABLE_TYPE, column, where.toString(),
				whereValue, null, null, TYPE_SHOW_ORDER, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			// Any positive count sets the flag, and the loop runs once for the single aggregate
			// row.
			if (0 < cursor.getInt(0)) {
				exist = true;
			}
		}
		cursor.close();
		logger.debug("checkExistChildrenByTypeId end");
		return exist;
	}
}
