/*
 * Activity that binds to the playback service, queries music rows sorted by title, and shows title
 * and artist through a SimpleCursorAdapter. The cursor stays open for the activity's whole life
 * because the adapter and SongClickListener both read it. onDestroy closes the cursor and releases
 * the binding.
 */
package com.maven.list;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.maven.sunsetplayer.R;

/**
 * The library browser: lists every song of the media provider by title. A row plays that song
 * on the now-playing screen, with the whole list as the queue.
 */
public class MusicBrowserActivity extends Activity {
    ServiceBinding serviceToken;
    Cursor cursor;
    ListView songList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_browser);
        // No callback is passed. SongClickListener reads MediaQueries.service at click time and
        // ignores clicks until a connection has set it.
        serviceToken = MediaQueries.bindToService(this, null);

        // Column 0 is _ID, which SongClickListener reads with getLong(0). The same column gives
        // the cursor adapter the _id column it needs.
        cursor = MediaQueries.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + "=?", new String[] {"1"}, MediaStore.Audio.Media.TITLE);
        songList = (ListView) findViewById(R.id.lvSongs);
        songList.setEmptyView(findViewById(R.id.tvNoSongs));
        // A null cursor leaves the list without an adapter, so only the empty view shows.
        if (cursor != null) {
            songList.setAdapter(new SimpleCursorAdapter(this, R.layout.track_list_item, cursor,
                    new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                    new int[] {R.id.tvTrackTitle, R.id.tvTrackArtist}, 0));
        }
        songList.setOnItemClickListener(new SongClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
        // unbindFromService accepts the null token left when binding failed.
        MediaQueries.unbindFromService(serviceToken);
    }
}
