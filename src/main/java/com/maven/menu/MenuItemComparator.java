/*
 * Orders menu items by ascending position; PopupMenu.setItems uses it for sorting.
 */
package com.maven.menu;

import java.util.Comparator;

class MenuItemComparator implements Comparator {
	final PopupMenu menu;

	MenuItemComparator(PopupMenu menu) {
		this.menu = menu;
	}

	/**
	 * Equal positions return -1, so this method never returns 0.
	 */
	public int compareByPosition(MenuItem m1, MenuItem m2) {
		if (m1.getPosition() > m2.getPosition()) {
			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareByPosition((MenuItem) obj1, (MenuItem) obj2);
	}
}
