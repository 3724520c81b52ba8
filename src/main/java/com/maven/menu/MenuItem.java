/*
 * Holds a menu entry's caption, its icon resource ids and its grid position, which PopupMenu uses
 * to sort entries and place them.
 */
package com.maven.menu;

/**
 * implements the menu item
 * 
 */
public class MenuItem {
	private String caption = null;
	private int imageResId = -1;
	private int selectedImageResId = -1;
	private int position = -1;

	public MenuItem(String caption, int imageResId, int selectedImageResId,
			int position) {
		super();
		setCaption(caption);
		setImageResId(imageResId);
		// A value of -1 means there is no separate selected image, so the normal icon is reused
		// and a click shows the same image.
		if (selectedImageResId != -1) {
			setSelectedImageResId(selectedImageResId);
		} else {
			setSelectedImageResId(imageResId);
		}
		setPosition(position);
	}

	public String getCaption() {
		return caption;
	}

	public void setImageResId(int i) {
		imageResId = i;
	}

	public void setCaption(String string) {
		caption = string;
	}

	public int getImageResId() {
		return imageResId;
	}

	public void setSelectedImageResId(int i) {
		this.selectedImageResId = i;
	}

	public int getSelectedImageResId() {
		return selectedImageResId;
	}

	public void setPosition(int i) {
		position = i;
	}

	public int getPosition() {
		return position;
	}

}
