/*
 * Item click handler for MusicBrowserActivity. It copies every id from the browser's cursor into a
 * queue array, sends the array and the clicked position to the service, and opens
 * ControllerActivity.
 */
package com.maven.list;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;

import com.maven.sunsetplayer.ControllerActivity;

/**
 * A row of the library browser: the listed songs become the queue, the row its position, and the
 * now-playing screen plays it.
 */
class SongClickListener implements AdapterView.OnItemClickListener {
    final MusicBrowserActivity activity;

    SongClickListener(MusicBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MediaQueries.service == null) {
            return;
        }
        // Ids are read in cursor order, which is the list's title order, so position picks the
        // same song in the array. For example, 3 rows with a click on row 1 sets position 1, which
        // is list[1].
        long[] list = new long[activity.cursor.getCount()];
        for (int i = 0; i < list.length; i++) {
            activity.cursor.moveToPosition(i);
            list[i] = activity.cursor.getLong(0);
        }
        try {
            // Whatever plays now stops, so the now-playing screen starts the chosen song.
            MediaQueries.service.stop();
            MediaQueries.service.setSongList(list);
            // setPlayPosition only stores the index. Starting playback is left to
            // ControllerActivity.
            MediaQueries.service.setPlayPosition(position);
        } catch (RemoteException e) {
            // After a remote failure the now-playing screen is not opened.
            return;
        }
        activity.startActivity(new Intent(activity, ControllerActivity.class));
    }
}
