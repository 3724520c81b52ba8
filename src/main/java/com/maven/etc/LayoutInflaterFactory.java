package com.maven.etc;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Handles only the icon menu item view. Returning null for every other name lets the inflater
 * create those views normally.
 */
public class LayoutInflaterFactory implements LayoutInflater.Factory {

	LayoutInflater inflater;

	public LayoutInflaterFactory(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Errors are swallowed, so result[0] may stay as it was.
	 */
	static void inflateFallback(String name, AttributeSet attrs, LayoutInflater inflater, final View[] result) {
		try {
			inflater.inflate(new MenuItemViewParser(result, inflater, name, attrs), null, false);
		} catch (InflateException i) {
		}
	}

	@Override
	public View onCreateView(final String name, Context context, AttributeSet attrs) {

		View result = null;

		boolean needFallback = name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView");

		try {

			if (needFallback) {
				final View[] buffer = new View[1];
				try {

					// Null prefix, since the name is already fully qualified.
					buffer[0] = inflater.createView(name, null, attrs);
				} catch (InflateException e) {
					inflateFallback(name, attrs, inflater, buffer);
				}
				// set the background after the view is set up.
				// The Handler uses the calling thread's looper. The posted task runs after
				// inflation finishes, so the layout attributes do not overwrite the background.
				new Handler().post(new MenuBackgroundSetter(this, buffer));
				result = buffer[0];
			}

		} catch (InflateException e) {

		} catch (ClassNotFoundException e) {

		}

		return result;
	}

}
