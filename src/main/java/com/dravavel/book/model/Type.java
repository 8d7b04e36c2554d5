/*
 * Data holder for a node of the book tree. Utils.type2Grid copies its id, name and imageName into
 * grid cells, and type2List also carries description as the row comment, along with imageShowFlg.
 */
package com.dravavel.book.model;

/**
 * A node of the book tree; top-level nodes have no parent.
 */
public class Type {
	private int id;
	private String name;
	private int parentId;
	private String imageName;
	/**
	 * Copied as is into ListShow by type2List, unlike contents, whose flag is derived from the
	 * image name.
	 */
	private int imageShowFlg;
	private int showOrder;
	private String description;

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

	public void setParentId(int parentId) {
		this.parentId = parentId;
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

	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
