/*
 * Loads Content records from the content table in three ways: all items of one type with a collect
 * flag, one item by id, and all items that have a collection row. The type query left joins
 * collection, so every content row of the type appears, with the joined collection id serving as
 * the flag. All three methods map columns to Content by position, so each select list and its
 * index reads must stay in the same order.
 */
package com.dravavel.book.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravavel.book.db.DatabaseFactory;
import com.dravavel.book.log.BaseLogger;
import com.dravavel.book.model.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentDao {
	private static BaseLogger logger = BaseLogger.getLogger(ContentDao.class);

	private static SQLiteDatabase db = null;
	private static ContentDao contentDao = null;

	// 表名
	private static final String TABLE_CONTENT = "content";

	// 字段名
	private static final String CONTENT_ID = "id";
	private static final String CONTENT_TYPE_ID = "type_id";
	private static final String CONTENT_TITLE = "title";
	private static final String CONTENT_IMAGE_NAME = "image_name";
	private static final String CONTENT_CONTENT = "content";
	private static final String CONTENT_SHOW_ORDER = "show_order";
	private static final String CONTENT_COMMENT = "comment";

	private ContentDao() {
	};

	/**
	 * Binds the shared database on the first call and returns the same instance afterwards.
	 */
	public static ContentDao getInstance() {
		if (null == db) {
			db = DatabaseFactory.getInstance();
			contentDao = new ContentDao();
		}
		return contentDao;
	}

	public List<Content> selectContentsByTypeId(int typeId) {
		logger.debug("selectContentsByTypeId start");
		List<Content> lstContent = new ArrayList<Content>();

		String[] whereValue = { String.valueOf(typeId) };

		// The type id is bound to the ? placeholder; with no order by, rows come back in no set
		// order.
		String sql = "select t1.id,t1.type_id,t1.title,t1.image_name,t1.content,"
				+ "t1.show_order,t1.comment,t2.id from content t1 left join "
				+ "collection t2 on t1.id = t2.id where t1.type_id = ?";
		// 实行查询
		Cursor cursor = db.rawQuery(sql, whereValue);
		// 循环取出数据
		while (cursor.moveToNext()) {
			// Indexes 0 to 6 are content columns; index 7 is the joined collection id, which the
			// left join leaves null for items with no collection row.
			Content content = new Content();
			content.setId(cursor.getInt(0));
			content.setTypeId(cursor.getInt(1));
			content.setTitle(cursor.getString(2));
			content.setImageName(cursor.getString(3));
			content.setContent(cursor.getString(4));
			content.setShowOrder(cursor.getInt(5));
			content.setComment(cursor.getString(6));
			// 设置收藏标记
			content.setCollectFlg(cursor.getString(7));
			lstContent.add(content);
		}
		cursor.close();
		logger.debug("selectContentsByTypeId end");
		return lstContent;
	}

	public Content selectContentByContentId(int contentId) {
		logger.debug("selectContentByContentId start");
		// Created up front, so a missing id yields an object with default fields rather than null;
		// if several rows matched, the last one's values remain. This query does not set the
		// collect flag.
		Content content = new Content();
		// 要查询的字段
		String[] column = { CONTENT_ID, CONTENT_TYPE_ID, CONTENT_TITLE,
				CONTENT_IMAGE_NAME, CONTENT_CONTENT, CONTENT_SHOW_ORDER,
				CONTENT_COMMENT };
		// 查询的where条件
		StringBuilder where = new StringBuilder();
		where.append(CONTENT_ID).append("=?");
		String[] whereValue = { String.valueOf(contentId) };
		// 实行查询
		Cursor cursor = db.query(TABLE_CONTENT, column, where.toString(),
				whereValue, null, null, CONTENT_SHOW_ORDER, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			content.setId(cursor.getInt(0));
			content.setTypeId(cursor.getInt(1));
			content.setTitle(cursor.getString(2));
			content.setImageName(cursor.getString(3));
			content.setContent(cursor.getString(4));
			content.setShowOrder(cursor.getInt(5));
			content.setComment(cursor.getString(6));
		}
		cursor.close();
		logger.debug("selectContentByContentId end");
		return content;
	}

	public List<Content> selectContentsByCollections() {
		logger.debug("selectContentsByCollections start");
		List<Content> lstContent = new ArrayList<Content>();

		// The comma join keeps only contents with a matching collection row, sorted ascending by
		// the collection time; the collect flag is left unset.
		String sql = "SELECT t1.id, t1.type_id, t1.title,"
				+ "t1.image_name, t1.content, t1.show_order, "
				+ "t1.comment FROM content t1, collection t2 "
				+ "WHERE t1.id = t2.id order by t2.time";
		// 实行查询
		Cursor cursor = db.rawQuery(sql, null);
		// 循环取出数据
		while (cursor.moveToNext()) {
			Content content = new Content();
			content.setId(cursor.getInt(0));
			content.setTypeId(cursor.getInt(1));
			content.setTitle(cursor.getString(2));
			content.setImageName(cursor.getString(3));
			content.setContent(cursor.getString(4));
			content.setShowOrder(cursor.getInt(5));
			content.setComment(cursor.getString(6));
			lstContent.add(content);
		}
		cursor.close();
		logger.debug("selectContentsByCollections end");
		return lstContent;
	}
}
