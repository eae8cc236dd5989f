package com.velritec.arabicbooklib.ui;

/**
 * Holds one chapter's title and image int, read through getters.
 */
public class Item {
	/**
	 * Package-private fields, so code in this package can still change them.
	 */
	String chapterName;
	int chapterImage;

	public Item(String chapterName, int chapterImage) {
		this.chapterImage = chapterImage;
		this.chapterName = chapterName;
	}

	public String getChapterName() {
		return chapterName;
	}

	public int getChapterImage() {
		return chapterImage;
	}
}
