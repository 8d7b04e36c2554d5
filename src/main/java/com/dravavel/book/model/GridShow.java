/*
 * Serializable holder of a type's id, name and image name, built by Utils.type2Grid;
 * FileManager.getGridShowPath turns the id and image name into an asset path under type/<id>/.
 */
package com.dravavel.book.model;

import java.io.Serializable;

/**
 * One cell of the home grid.
 */
public class GridShow implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String imageName;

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

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
}
