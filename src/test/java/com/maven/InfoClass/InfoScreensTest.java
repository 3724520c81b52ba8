/*
 * Checks two information screens. The song screen takes a media store id in the "songId" extra and
 * shows that song's title, artist, album, minutes:seconds duration, MIME type, size in megabytes
 * and file path, with 0:00 when the duration is null. The company screen starts with its version
 * text and licence details hidden; opening the licences hides the version text, each licence row
 * toggles its own text and expand icon, and the homepage and support rows start a view intent and
 * an HTML send intent.
 */
package com.maven.InfoClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The song information and company information screens the controller's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static String text(Activity a, int id) {
        // String.valueOf turns the CharSequence into a String so assertEquals compares text, not
        // object types.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void songInfoShowsTheFieldsOfTheSong() {
        MediaLibrary.install();
        File file = MediaLibrary.sample("Evening Bell.mp3");
        // Another song is added first, so the screen must look up by id rather than show the first
        // row.
        MediaLibrary.add(MediaLibrary.sample("Sunset Tone.wav"), "Sunset Tone", "Dusk Trio", "Tones", 1);
        long id = MediaLibrary.add(file, "Evening Bell", "Maven Band", "Bells", 2);
        Activity info = Robolectric.buildActivity(SongInfoActivity.class,
                new Intent().putExtra("songId", id)).setup().get();
        assertEquals("Evening Bell", text(info, R.id.tvSongInfoSong));
        assertEquals("Maven Band", text(info, R.id.tvSongInfoArtist));
        assertEquals("Bells", text(info, R.id.tvSongInfoAlbum));
        // Duration and size follow from the sample file's contents.
        assertEquals("0:02", text(info, R.id.tvSongInfoDuration));
        assertEquals("audio/mpeg", text(info, R.id.tvSongInfoFormat));
        assertEquals("0.03MB", text(info, R.id.tvSongInfoSize));
        assertEquals(file.getAbsolutePath(), text(info, R.id.tvSongInfoPath));

        // A song the media store has no duration for shows 0:00.
        ContentValues values = new ContentValues();
        // "_data" holds the file path and "duration" is stored as SQL null.
        values.put("title", "No Length");
        values.put("_data", file.getAbsolutePath());
        values.putNull("duration");
        Uri uri = info.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        info = Robolectric.buildActivity(SongInfoActivity.class,
                new Intent().putExtra("songId", Long.parseLong(uri.getLastPathSegment()))).setup().get();
        assertEquals("No Length", text(info, R.id.tvSongInfoSong));
        assertEquals("0:00", text(info, R.id.tvSongInfoDuration));
    }

    @Test
    public void companyInfoTogglesItsSectionsAndStartsItsIntents() {
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        assertEquals("Version 1.0", text(info, R.id.llVersionInfo));
        assertEquals(View.GONE, visibility(info, R.id.tvVersion));
        assertEquals(View.GONE, visibility(info, R.id.llLicenseDetails));

        // Clicking the version row reveals the version text hidden at start.
        info.findViewById(R.id.llVersionInfo).performClick();
        assertEquals(View.VISIBLE, visibility(info, R.id.tvVersion));
        // Opening the licences closes the version details.
        ((ToggleButton) info.findViewById(R.id.llLicenseInfo)).setChecked(true);
        assertEquals(View.GONE, visibility(info, R.id.tvVersion));
        assertEquals(View.VISIBLE, visibility(info, R.id.llLicenseDetails));

        int[][] sections = {{R.id.llLicenseDetailApache2, R.id.tvLicenseApache2, R.id.btnLicenseInfoApache2},
                {R.id.llLicenseDetailLGPL, R.id.tvLicenseLGPL, R.id.btnLicenseInfoLGPL}};
        // Each section is {row, licence text, expand icon}: a first click shows the text with the
        // expanded icon, a second hides the text.
        for (int[] section : sections) {
            info.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, visibility(info, section[1]));
            assertEquals(R.drawable.companyinfo_expand_on,
                    shadowOf(((ImageView) info.findViewById(section[2])).getDrawable()).getCreatedFromResId());
            info.findViewById(section[0]).performClick();
            assertEquals(View.GONE, visibility(info, section[1]));
        }
        ((ToggleButton) info.findViewById(R.id.llLicenseInfo)).setChecked(false);
        assertEquals(View.GONE, visibility(info, R.id.llLicenseDetails));
        // The activity's licenseExpanded flag follows the toggle back to false.
        assertFalse(info.licenseExpanded);

        info.findViewById(R.id.llHomepage).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call yields the mail
        // intent.
        Intent homepage = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, homepage.getAction());
        assertEquals(Uri.parse("http://homepage.example/"), homepage.getData());
        info.findViewById(R.id.llSupportMail).performClick();
        Intent mail = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the presence of a body is checked, not its content.
        assertTrue(mail.hasExtra(Intent.EXTRA_TEXT));
    }
}
