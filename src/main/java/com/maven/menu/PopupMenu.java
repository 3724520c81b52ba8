/*
 * Shows a grid menu at the bottom of the screen in a PopupWindow. setItems supplies the items,
 * sorts them by position and refuses any change while the menu is shown. show inflates the layout,
 * displays it, and then fills it with rows of caption-and-icon cells. Each cell gets an
 * ItemClickListener and a HighlightTouchListener, and these read the listener, closeOnSelect and
 * colour fields declared here. dismiss hides the window and drops it, so the next show builds the
 * whole menu again from the current items and settings.
 */
package com.maven.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.maven.sunsetplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressWarnings("unchecked")
public class PopupMenu {

	MenuSelectionListener listener = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	private PopupWindow popupWindow = null;
	private boolean shown = false;
	/**
	 * ItemClickListener reads this directly, as it does listener; HighlightTouchListener reads the
	 * two colour strings.
	 */
	boolean closeOnSelect = true;
	private int rowCount = 0;
	private int itemsPerRow = 3;
	private int itemsPerRowLandscape = 6;
	// Fixed item height
	private final int itemHeight = 60;
	/**
	 * This is itemHeight converted from dp to pixels by computeItemHeight. For example, at a
	 * density of 2.0, 60 dp gives 120 px.
	 */
	private int itemHeightPx = 0;
	/**
	 * Color.parseColor converts these strings each time they are used, so they must be in a format
	 * it accepts, such as #RRGGBB. An unparsable string throws when the menu is built or touched.
	 */
	String captionColor = "#7A7A7A";
	String highlightColor = "#ff9638";
	private String backgroundColor = "#333333";

	Comparator comparator = new MenuItemComparator(this);

	/**
	 * Holds MenuItem objects, sorted by position once setItems has run.
	 */
	private ArrayList items = null;
	private View anchor;

	/**
	 * ctx must be an Activity, because the anchor is looked up in its views. An id that is not
	 * found leaves anchor null, and show then returns false.
	 */
	public PopupMenu(Context ctx, MenuSelectionListener menuListener,
			LayoutInflater inf, int anchorResId) {
		listener = menuListener;
		items = new ArrayList();
		context = ctx;
		inflater = inf;
		anchor = ((Activity) context).findViewById(anchorResId);
		computeItemHeight();
	}

	private void computeItemHeight() {
		itemHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, context.getResources().getDisplayMetrics() );
	}

	public void setItemsPerRow(int ipr) {
		this.itemsPerRow = ipr;
	}
	
	public void setBackgroundColor(String color){
		this.backgroundColor = color;
	}
	
	public void setColors(String captionColor, String highlightColor){
		this.captionColor = captionColor;
		this.highlightColor = highlightColor;
	}

	/**
	 * Sorts the caller's list in place and keeps a reference to that same list, not a copy.
	 */
	public synchronized void setItems(ArrayList menuItems) throws Exception {
		if (shown)
			throw new Exception(
					"Menu list may not be modified while menu is displayed.");
		// sort the list
		Collections.sort(menuItems, comparator);
		items = menuItems;
	}

	public void setCloseOnSelect(boolean close) {
		closeOnSelect = close;
	}

	public boolean isShown() {
		return shown;
	}

	public void setItemsPerRowLandscape(int ipr) {
		itemsPerRowLandscape = ipr;
	}

	/**
	 * Returns false when there is no anchor, no item or a display failure. Only the first call
	 * after construction or dismiss builds the popup. While a window exists, later calls return
	 * true and rebuild nothing, so new colours or items take effect only after dismiss.
	 */
	public synchronized boolean show() {
		if (anchor == null)
			return false;

		int itemsSize = items.size();
		if (itemsSize < 1)
			return false;
		// Set before the build, so setItems is refused from here on; a display failure resets it.
		shown = true;

		if (popupWindow == null) {

			int x = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();

			int y = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getHeight();

			// The window manager's display size decides the orientation: landscape means wider
			// than tall.
			boolean isLandscape = x > y;

			View menuView = inflater.inflate(R.layout.custom_menu, null);

			popupWindow = new PopupWindow(menuView,
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT, false);

			popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
			Display d = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// The width is then narrowed to the display width.
			popupWindow.setWidth(d.getWidth());

			try {
				// The popup is shown before its rows are added, and the rows are filled into the
				// already displayed view. A failure leaves the menu unshown, to be built again.
				popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
			} catch (Exception e) {
				e.printStackTrace();
				popupWindow = null;
				shown = false;
				return false;
			}

			int ipr = itemsPerRow;

			if (isLandscape)
				ipr = itemsPerRowLandscape;

			// The row count is the item count divided by the items per row, rounded up. For
			// example, 7 items at 3 per row give 7 / 3 = 2 with a remainder, so 3 rows; fewer
			// items than one row still take one row.
			if (itemsSize < ipr) {
				rowCount = 1;
			} else {
				rowCount = itemsSize / ipr;

				if (itemsSize % ipr != 0)
					rowCount++;

			}

			// A touch on the llTouchDown view dismisses the menu.
			LinearLayout llTouch = (LinearLayout) menuView
					.findViewById(R.id.llTouchDown);

			// make the cancel area click listener
			llTouch.setOnTouchListener(new DismissTouchListener(this));

			// now create the menu itself

			LinearLayout menuTable = (LinearLayout) menuView
					.findViewById(R.id.custom_menu_table);

			menuTable.setBackgroundColor(Color.parseColor(backgroundColor));
			
			menuTable.removeAllViews();

			// menu items pointer
			int iptr = 0;

			// loop through rows of items
			for (int currentRow = 0; currentRow < rowCount; currentRow++) {
				// Horizontal splitters go between rows, never before the first row.
				if (currentRow != 0) {
					View horizontalSpliter = inflater.inflate(
							R.layout.custom_menu_item_horizontal_spliter, null);
					LayoutParams params = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					horizontalSpliter.setLayoutParams(params);
					menuTable.addView(horizontalSpliter);
				}

				LinearLayout rowLayout = (LinearLayout) inflater.inflate(
						R.layout.custom_menu_row, null);
				rowLayout.setLayoutParams(new WindowManager.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

				// menu item for loop
				for (int currentRowItem = 0; currentRowItem < ipr
						&& iptr < itemsSize; currentRowItem++, iptr++) {
					MenuItem menuItem = (MenuItem) items.get(iptr);

					// Items must be numbered from 1 in grid order. break skips iptr++, so a
					// mismatch ends the current row and the next row starts at the same item. For
					// example, at 3 per row with positions 1, 2 and 4, row one holds two cells,
					// and since rowCount is 1, position 4 is never shown.
					if (menuItem.getPosition() != (currentRow * ipr
							+ currentRowItem + 1)) {
						// a menu item was not positioned properly
						break;
					}

					// Vertical splitters go between cells, never before the first cell of a row.
					if (currentRowItem != 0) {
						View verticalSpliter = inflater.inflate(
								R.layout.custom_menu_item_vertical_spliter,
								null);
						LayoutParams params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.FILL_PARENT);
						verticalSpliter.setLayoutParams(params);
						rowLayout.addView(verticalSpliter);
					}
					View menuItemLayout = inflater.inflate(
							R.layout.custom_menu_item, null);
					// A width of 0 with a weight of 1 splits the row equally among its cells; the
					// height is the fixed pixel height.
					LayoutParams params = new LinearLayout.LayoutParams(0,
							itemHeightPx, 1f);
					menuItemLayout.setLayoutParams(params);

					TextView textView = (TextView) menuItemLayout
							.findViewById(R.id.custom_menu_item_caption);

					textView.setText(menuItem.getCaption());
					textView.setTextColor(Color.parseColor(captionColor));

					ImageView imageView = (ImageView) menuItemLayout
							.findViewById(R.id.custom_menu_item_icon);

					imageView.setImageResource(menuItem.getImageResId());

					menuItemLayout
							.setOnClickListener(new ItemClickListener(this, imageView,
									menuItem));

					menuItemLayout.setOnTouchListener(new HighlightTouchListener(this, textView));
					

					rowLayout.addView(menuItemLayout);

				}
				menuTable.addView(rowLayout);
			}

			return true;
		}
		// The popup is already built, so nothing changes and shown stays true.
		return true;
	}

	/**
	 * Clears shown even when there is no window, and drops the window so the next show builds a
	 * fresh one.
	 */
	public synchronized void dismiss() {
		shown = false;
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
