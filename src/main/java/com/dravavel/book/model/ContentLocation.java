package com.dravavel.book.model;

/**
 * The saved scroll offset of a content.
 */
public class ContentLocation {
	private int id;
	/**
	 * A scroll offset such as 420, kept under the content's id.
	 */
	private int location;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}
}
