/*
 * Item click handler for TrackBrowserActivity's list. Its rows follow queue order, so the clicked
 * position goes straight to the service as the play index before playback restarts.
 */
package com.maven.list;

import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the now-playing list: plays the queue from that position, then returns to the
 * now-playing screen.
 */
class QueueClickListener implements AdapterView.OnItemClickListener {
    final TrackBrowserActivity activity;

    QueueClickListener(TrackBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks that arrive before the service connects are ignored, and the screen stays open.
        if (MediaQueries.service == null) {
            return;
        }
        try {
            // stop runs first so that play prepares the newly chosen track instead of resuming a
            // paused one.
            MediaQueries.service.stop();
            MediaQueries.service.setPlayPosition(position);
            MediaQueries.service.play();
        } catch (RemoteException e) {
        }
        // The screen finishes even when a remote call failed.
        activity.finish();
    }
}
