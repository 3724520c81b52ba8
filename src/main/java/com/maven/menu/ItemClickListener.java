/*
 * Handles a tap on one popup menu cell: it swaps the cell's icon to the item's selected image,
 * passes the item to the menu's listener, and then dismisses the menu if closeOnSelect is set.
 */
package com.maven.menu;

import android.view.View;
import android.widget.ImageView;

class ItemClickListener implements View.OnClickListener {
	final PopupMenu menu;
	private final ImageView icon;
	private final MenuItem item;

	ItemClickListener(PopupMenu menu, ImageView icon, MenuItem item) {
		this.menu = menu;
		this.icon = icon;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		icon.setImageResource(item.getSelectedImageResId());
		menu.listener.onItemSelected(item);
		if (menu.closeOnSelect)
			menu.dismiss();
	}
}
