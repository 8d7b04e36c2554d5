/*
 * Plain data holder for one content row, filled through setters. Utils.content2List reads its id,
 * title, comment, imageName and collectFlg to build a ListShow row of mode 1.
 */
package com.dravavel.book.model;

/**
 * A readable item of a type; collectFlg holds the joined collection id, null when not collected.
 */
public class Content {
	private int id;
	private int typeId;
	private String title;
	/**
	 * Null or empty makes content2List set the row's imageShowFlg to 1, which hides the image; any
	 * other name gives 0.
	 */
	private String imageName;
	private String content;
	private int showOrder;
	private String comment;
	/**
	 * Only whether this is null matters to content2List, which maps null to "0" and any other
	 * value to "1".
	 */
	private String collectFlg;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCollectFlg() {
		return collectFlg;
	}

	public void setCollectFlg(String collectFlg) {
		this.collectFlg = collectFlg;
	}
}
