/*
 * Serializable row shared by type and content lists, built by Utils.type2List and
 * Utils.content2List. FileManager.getListShowPath reads mode to choose the type/ or content/ asset
 * directory for imageName.
 */
package com.dravavel.book.model;

import java.io.Serializable;

/**
 * One row of a list: mode 0 is a type, mode 1 a content; collectFlg "0" means not collected.
 */
public class ListShow implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String comment;
	private String imageName;
	/**
	 * 0 shows the image and 1 hides it on content rows from content2List; type rows copy the
	 * type's own flag unchanged.
	 */
	private int imageShowFlg;
	private int mode;
	/**
	 * Stays null on type rows, since type2List never sets it.
	 */
	private String collectFlg;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public int getImageShowFlg() {
		return imageShowFlg;
	}

	public void setImageShowFlg(int imageShowFlg) {
		this.imageShowFlg = imageShowFlg;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getCollectFlg() {
		return collectFlg;
	}

	public void setCollectFlg(String collectFlg) {
		this.collectFlg = collectFlg;
	}
}
