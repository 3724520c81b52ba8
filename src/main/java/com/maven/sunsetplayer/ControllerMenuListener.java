/*
 * Menu listener that maps the selected item's position to a target activity and starts it from the
 * controller. Positions 1 to 3 pick fixed screens, and any other position opens the info screen.
 * Only the song info screen gets an extra.
 */
package com.maven.sunsetplayer;

import android.content.Intent;
import android.os.RemoteException;

import com.maven.InfoClass.CompanyInfoActivity;
import com.maven.InfoClass.SettingsActivity;
import com.maven.InfoClass.SongInfoActivity;
import com.maven.etc.SleepTimerActivity;
import com.maven.menu.MenuItem;
import com.maven.menu.MenuSelectionListener;

/**
 * Options menu of the now-playing screen: each item opens its screen (items by position).
 */
class ControllerMenuListener implements MenuSelectionListener {
    final ControllerActivity activity;

    ControllerMenuListener(ControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MenuItem menuItem) {
        // One intent is filled by the switch, so every branch ends in the single startActivity
        // below.
        Intent intent = new Intent();
        switch (menuItem.getPosition()) {
            case 1:
                intent.setClass(activity, SleepTimerActivity.class);
                break;
            case 2:
                intent.setClass(activity, SettingsActivity.class);
                break;
            case 3:
                intent.setClass(activity, SongInfoActivity.class);
                try {
                    if (activity.playbackService != null) {
                        // getCurrentTrackId returns 0 when there is no queue. With no connection
                        // or a remote failure the extra is simply absent.
                        intent.putExtra("songId", activity.playbackService.getCurrentTrackId());
                    }
                } catch (RemoteException e) {
                }
                break;
            // Position 4 lands here, as would any other position.
            default:
                intent.setClass(activity, CompanyInfoActivity.class);
                break;
        }
        activity.startActivity(intent);
    }
}
