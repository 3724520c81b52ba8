/*
 * Callback that receives the menu item the user tapped.
 */
package com.maven.menu;

public interface MenuSelectionListener {
	public void onItemSelected(MenuItem menuItem);
}
