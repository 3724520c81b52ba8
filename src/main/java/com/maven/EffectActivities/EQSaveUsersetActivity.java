/*
 * Dialog for naming a new user EQ set. onCreate binds to PlaybackService, loads the built-in
 * preset names and wires the prompt, name field and create/cancel buttons to listener objects
 * built with this activity. matchPresetName tells whether a name is already taken, and
 * generateDefaultName proposes a numbered name that no user set uses yet, refreshing userPresets
 * from the service on the way.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

public class EQSaveUsersetActivity extends Activity 
{	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        presetNames = getResources().getStringArray(R.array.EQList);

        Intent serviceIntent = new Intent(this, PlaybackService.class);
	    startService(serviceIntent);
	    bindService(new Intent(this, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);

	    // Window features must be requested before setContentView, which follows.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

	    setContentView(R.layout.save_userset);

	    // Set the window properties.
	    getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

	    // Find the UI components.
	    promptView = (TextView) findViewById(R.id.prompt);
	    nameInput = (EditText) findViewById(R.id.etUserset);

	    // Create button
	    createButton = (Button) findViewById(R.id.create);
	    createButton.setOnClickListener(createClickListener);

	    // Cancel
	    Button cancelBtn = (Button) findViewById(R.id.cancel);
	    cancelBtn.setOnClickListener(new UsersetCancelClickListener(this));
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		
		if(serviceConnection != null)
			this.unbindService(serviceConnection);
	}
    
    /**
     * Returns 0 when s equals a user set name and stores that position in selectedIndex, 1 when it
     * equals a built-in preset name, and -1 otherwise, leaving selectedIndex at -1 in both
     * non-user cases; user sets are checked first, so a name in both lists gives 0.
     */
    final int matchPresetName(String s) 
	{
		if (null != userPresets) {
			for (int i = 0; i < userPresets.length; i++)
				if (userPresets[i].equals(s)) {
					selectedIndex = i;
					return 0;
				}
		}

		selectedIndex = -1;

		for (int i = 0; i < presetNames.length; i++)
			if (presetNames[i].equals(s))
				return 1;
		
		return -1;
	}
        
    @Override
	public void onResume()
	{
		super.onResume();
	}

	int selectedIndex = -1;
	
	final String generateDefaultName()
	{
		String s = getString(R.string.new_userset_name_template);

        // On RemoteException userPresets keeps its earlier value, which is null until a call
        // succeeds.
        try
        {
        	// Let's try calling remote service
        	userPresets = playbackService.getUsersetNames();
        }
        catch (RemoteException e)
        {
        	// Fall back to no user presets
        }
        
		// Starts one past the number of user sets, so 3 sets give 4, or 1 when none are known.
		int templateNumber = (userPresets != null) ? userPresets.length + 1 : 1;

		// Calculate the first attempt.
		String ret = String.format(s, templateNumber);

		// Loop until we find unique name
		for (boolean unique = false; !unique; )
		{
			// The default unique is true - prove the point otherwise
			unique = true;

			// Check for name match in user presets
			if (userPresets != null)
				for (int i = 0; i < userPresets.length; i++)
					if (userPresets[i].equals(ret))
					{
						// A match forces another full pass, and the name is reformatted with the
						// counter before the counter grows: with the name for 4 taken, successive
						// passes check 4, 4 again and then 5, ending on the first pass with no
						// match.
						unique = false;
						ret = String.format(s, templateNumber);
						templateNumber++;
					}
		}
		
		return 	ret;
	}
    
    EditText nameInput;	
	
	TextWatcher textWatcher = new UsersetNameWatcher(this);

	TextView promptView;
	
	String[] presetNames;

	String[] userPresets = null;
	
	IPlaybackService playbackService;

	private ServiceConnection serviceConnection = new UsersetServiceConnection(this);
	
	Button	createButton;
	
	private View.OnClickListener createClickListener = new UsersetSaveClickListener(this);

}
