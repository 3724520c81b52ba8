/*
 * Activity that binds to the service with itself as the callback. Once connected, it reads the
 * queue ids, fetches their titles with one IN query, and shows them in queue order. Titles pass
 * through a HashMap because the query returns rows in provider order, not queue order; an id with
 * no row shows as empty text. Losing the service finishes the screen, and onDestroy releases the
 * binding.
 */
package com.maven.list;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.maven.sunsetplayer.R;

import java.util.HashMap;

/**
 * The now-playing list (ACTION_EDIT, "playlist" = "nowplaying"): the service's queue by title. A
 * row plays that position.
 */
public class TrackBrowserActivity extends Activity implements ServiceConnection {
    ServiceBinding serviceToken;
    ListView trackList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_browser);
        trackList = (ListView) findViewById(R.id.lvSongs);
        trackList.setEmptyView(findViewById(R.id.tvNoSongs));
        trackList.setOnItemClickListener(new QueueClickListener(this));
        // Passing this makes ServiceBinder forward onServiceConnected here after it has set
        // MediaQueries.service.
        serviceToken = MediaQueries.bindToService(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaQueries.unbindFromService(serviceToken);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        long[] queue = null;
        try {
            // Uses the shared MediaQueries.service, which ServiceBinder set before calling here,
            // not the binder argument.
            queue = MediaQueries.service.getSongList();
        } catch (RemoteException e) {
        }
        if (queue == null) {
            // A null queue or a failed read becomes an empty queue, giving an empty list.
            queue = new long[0];
        }
        String[] ids = new String[queue.length];
        // One ? per id keeps the ids as query arguments. For example, a queue of 3 gives _id IN
        // (?,?,?).
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
        for (int i = 0; i < queue.length; i++) {
            ids[i] = String.valueOf(queue[i]);
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        // Keyed by id, so an id that appears twice in the queue reuses one title.
        HashMap<Long, String> titles = new HashMap<Long, String>();
        Cursor cursor = MediaQueries.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE}, selection.toString(), ids, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is TITLE, matching the projection.
                titles.put(cursor.getLong(0), cursor.getString(1));
            }
            cursor.close();
        }
        // Rows keep the queue's order, so a row's position is its queue position.
        String[] rows = new String[queue.length];
        for (int i = 0; i < queue.length; i++) {
            // An id with no provider row gets an empty title, so every position stays aligned with
            // the queue.
            rows[i] = titles.containsKey(queue[i]) ? titles.get(queue[i]) : "";
        }
        // Only the title view of track_list_item is filled; the artist view is left unset.
        trackList.setAdapter(new ArrayAdapter<String>(this, R.layout.track_list_item, R.id.tvTrackTitle, rows));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        finish();
    }
}
