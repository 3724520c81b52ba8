/*
 * Builds the song library that tests see. install registers MediaStoreProvider under authority
 * "media"; add then inserts one audio row per file through the app's content resolver, taking the
 * duration from the app's Decoder and the mime type from the extension. install must run first in
 * each test, or the insert has no provider to reach.
 */
package com.maven.testing;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import com.maven.Decoder.Decoder;
import com.maven.stub.MediaStoreProvider;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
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
        v.put("mime_type", mimeType(file.getName()));
        // String.valueOf turns a null artist into "null" instead of throwing, and widening the int
        // hash to long before Math.abs means it never comes out negative, so equal artist names
        // always share one artist_id.
        v.put("artist_id", Math.abs((long) String.valueOf(artist).hashCode()));
        v.put("_size", file.length());
        v.put("is_music", 1);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        // The provider answers with the URI plus the new row id, so its last segment is the id; a
        // null URI from a failed insert would throw here.
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** Writes file as a sparse WAV of silence, 8 kHz mono: a long song costs no disk space. */
    public static File silence(File file, int seconds, int bits) throws IOException {
        // Data bytes: 10 s at 16 bits gives 10 × 8000 × 2 = 160000. bits is divided by 8 as an
        // integer, so it must be a multiple of 8, and the int product overflows past about 134000
        // s at 16 bits.
        int bytes = seconds * 8000 * (bits / 8);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data.
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + bytes).put("WAVEfmt ".getBytes("US-ASCII"));
        header.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000 * bits / 8);
        header.putShort((short) (bits / 8)).putShort((short) bits).put("data".getBytes("US-ASCII")).putInt(bytes);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(header.array());
            // Growing the length past the 44-byte header leaves the samples unwritten, and an
            // existing longer file is cut to this length.
            out.setLength(44 + bytes);
        }
        return file;
    }

    /** Returns samples/name (relative to the project folder, the tests' working directory). */
    public static File sample(String name) {
        return new File("samples", name);
    }

    /** The type the media scanner gives a file by its extension. */
    private static String mimeType(String name) {
        // A name without a dot yields the whole name here, because -1 + 1 is 0, so it falls to the
        // WAV default like any unknown extension.
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "mp3":
                return "audio/mpeg";
            case "ogg":
                return "audio/ogg";
            case "flac":
                return "audio/flac";
            default:
                return "audio/x-wav";
        }
    }

    private static long durationMs(File file) {
        Decoder decoder = new Decoder();
        decoder.initDecoder();
        // A file the Decoder cannot open is given duration 0 rather than failing the insert.
        if (decoder.setDataSource(file.getAbsolutePath()) < 0) {
            return 0;
        }
        long ms = decoder.getDuration();
        decoder.codecClose();
        return ms;
    }
}
