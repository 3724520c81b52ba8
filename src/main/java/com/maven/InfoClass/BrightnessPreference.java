/*
 * A preference whose widget area holds a seek bar, which is reset to 50 of 100 each time the row
 * is bound. Each click raises a counter that starts at 100, hands it to the change listener and
 * then stores it, so the first click saves 101.
 */
package com.maven.InfoClass;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.sunsetplayer.R;

public class BrightnessPreference extends Preference {

	int clickCount = 100;

	public BrightnessPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		// set the widget view
		setWidgetLayoutResource(R.layout.preference_seekbar);
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);

		TextView tv = ((TextView) view.findViewById(R.id.preference_tvTest));

		SeekBar sb = ((SeekBar) view.findViewById(R.id.preference_sbTest));
		if (sb != null) {
			sb.setMax(100);
			sb.setProgress(50);
		}
	}

	@Override
	protected void onClick() {
		// increment clickCount
		clickCount += 1;

		// save clickCount to preferences
		callChangeListener(clickCount);
		persistInt(clickCount);
		notifyChanged();

		super.onClick();
	}

}
