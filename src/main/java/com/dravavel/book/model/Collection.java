package com.dravavel.book.model;

import java.util.Date;

/**
 * A collected content id and the time it was collected.
 */
public class Collection {
	private int id;
	/**
	 * Null until set; Utils.dateToString turns a null time into null.
	 */
	private Date time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
