package com.maven.testing;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import com.maven.Decoder.Decoder;
import com.maven.stub.MediaStoreProvider;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: fills the media-provider stand-in with rows for real audio files. */
public final class MediaLibrary {
    private MediaLibrary() {
    }

    /** Registers the media-provider stand-in (authority "media") in the current Robolectric test. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Inserts one song row for file (duration read by the app's Decoder) and returns its _id. */
    public static long add(File file, String title, String artist, String album, long albumId) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("artist", artist);
        v.put("album", album);
        v.put("_data", file.getAbsolutePath());
        v.put("duration", durationMs(file));
        v.put("album_id", albumId);
        v.put("mime_type", file.getName().endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav");
        v.put("artist_id", Math.abs((long) String.valueOf(artist).hashCode()));
        v.put("_size", file.length());
        v.put("is_music", 1);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** Returns samples/name (relative to the project folder, the tests' working directory). */
    public static File sample(String name) {
        return new File("samples", name);
    }

    private static long durationMs(File file) {
        Decoder decoder = new Decoder();
        decoder.initDecoder();
        if (decoder.setDataSource(file.getAbsolutePath()) < 0) {
            return 0;
        }
        long ms = decoder.getDurationOfAPI();
        decoder.codecClose();
        return ms;
    }
}
