/*
 * Shows one song's album, title, artist, duration, format, size and path, read from the MediaStore
 * row whose _id arrives as the songId extra. It binds to the playback service for the life of the
 * screen and closes itself if the service disconnects.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.widget.TextView;

import com.maven.list.MediaQueries;
import com.maven.list.ServiceBinding;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackServiceStub;
import com.maven.sunsetplayer.R;

public class SongInfoActivity extends Activity implements ServiceConnection{
	IPlaybackService playbackService;
	long songId;
	ServiceBinding serviceToken;
	
	TextView albumView;
	TextView titleView;
	TextView artistView;
	TextView durationView;
	TextView formatView;
	TextView sizeView;
	TextView pathView;
    TextView unusedTextView1;
    TextView unusedTextView2;
    TextView unusedTextView3;
	private Cursor cursor = null;
	
	/**
	 * Columns are read by index into this array, so reordering it changes which field each view
	 * shows: 1 title, 2 artist, 3 album, 4 path, 5 duration, 6 MIME type, 7 size.
	 */
	String[] projection = new String[] { "_id", "title", "artist", "album", "_data", "duration", "mime_type" , "_size"};

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// Alpha 0 gives a fully transparent window background, so whatever lies behind shows
		// around the layout.
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));        
        setContentView(R.layout.song_information);
        
		albumView=(TextView)findViewById(R.id.tvSongInfoAlbum);
		titleView=(TextView)findViewById(R.id.tvSongInfoSong);
		artistView=(TextView)findViewById(R.id.tvSongInfoArtist);
		durationView=(TextView)findViewById(R.id.tvSongInfoDuration);
		formatView=(TextView)findViewById(R.id.tvSongInfoFormat);
		sizeView=(TextView)findViewById(R.id.tvSongInfoSize);
		pathView=(TextView)findViewById(R.id.tvSongInfoPath);
        
        Intent intent=getIntent();
        // Without the extra, songId is 0 and the query asks for _id=0.
        songId=intent.getLongExtra("songId", 0);
        
        String albumTitle, songTitle, artist, durationText, size, format, path;
        int duration, fileSize;
        
        // The service is bound before the query and unbound in onDestroy with the same token.
        serviceToken=MediaQueries.bindToService(this, this);
        
        // Selects the row for songId; the reads below expect at least one match and take the first
        // row as the current one.
        cursor=MediaQueries.query(this, 
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                "_id=" +songId,
                null, null);
        
        cursor.moveToFirst();
        // Duration is stored in milliseconds; integer division keeps whole seconds. Read as int, so
        // values are limited to Integer.MAX_VALUE and a missing value reads 0.
        duration=cursor.getInt(cursor.getColumnIndex(projection[5]))/1000;
        fileSize=cursor.getInt(cursor.getColumnIndex(projection[7]));

        // Formats minutes and seconds: 185 seconds gives 3, then a padded 05, so "3:05". Minutes
        // are not capped at 60, so 3725 seconds shows "62:05".
        durationText=(duration/60)+":";
        if((duration%60)<10)
        	durationText+="0";
        durationText+=(duration%60);
    
        // Decimal megabytes cut to two digits: 5,240,000 bytes gives 524, so "5.24MB". 5,050,000
        // gives 505, so "5.05MB", because the hundredths are padded.
        size=fileSize/10000/100+"."+String.format("%02d", (fileSize/10000)%100)+"MB";
        
        // Text columns go straight into the views, and a null value shows as empty text.
        albumTitle=cursor.getString(cursor.getColumnIndex(projection[3]));
        songTitle=cursor.getString(cursor.getColumnIndex(projection[1]));
        artist=cursor.getString(cursor.getColumnIndex(projection[2]));
        format=cursor.getString(cursor.getColumnIndex(projection[6]));
        path=cursor.getString(cursor.getColumnIndex(projection[4]));
        
        albumView.setText(albumTitle);
        titleView.setText(songTitle);
        artistView.setText(artist);
        durationView.setText(durationText);     
        formatView.setText(format);
        sizeView.setText(size);
        pathView.setText(path);
    }

	@Override
	public void onDestroy(){
		super.onDestroy();
		MediaQueries.unbindFromService(serviceToken);
	}
	
    @Override
    public void onServiceConnected(ComponentName name, IBinder service)	{
		playbackService = PlaybackServiceStub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Losing the service closes the info screen.
		finish();
	}
}
