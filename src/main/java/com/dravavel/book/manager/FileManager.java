package com.dravavel.book.manager;

import android.content.Context;

import com.dravavel.book.model.ListShow;

/**
 * Asset paths: a type's images under type/<type id>/, a content's files under content/<content id>/.
 */
public class FileManager {
	private static final String TYPE_DIR = "type/";
	private static final String CONTENT_DIR = "content/";

	public static String getGridShowPath(int typeId, String imageName) {
		// Example: type 2 and "a.png" give "type/2/a.png". The name is appended as it is.
		return TYPE_DIR + typeId + "/" + imageName;
	}

	public static String getContentPath(int contentId, String fileName) {
		return CONTENT_DIR + contentId + "/" + fileName;
	}

	/**
	 * A row of mode 0 is a type, any other a content.
	 */
	public static String getListShowPath(Context context, ListShow listShow) {
		// Any mode other than 0, not only 1, is read as a content, and its image is looked up
		// under content/.
		if (listShow.getMode() == 0) {
			return getGridShowPath(listShow.getId(), listShow.getImageName());
		}
		return getContentPath(listShow.getId(), listShow.getImageName());
	}
}
