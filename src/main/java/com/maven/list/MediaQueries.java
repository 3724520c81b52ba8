/*
 * Static helpers shared by the list and player screens. query wraps ContentResolver.query and
 * turns a missing resolver or an unsupported operation into null; getAllSongIds and the browser
 * screens build on it. bindToService starts and binds PlaybackService, stores each connection in
 * connectionMap under a fresh ContextWrapper, and returns a ServiceBinding token.
 * unbindFromService uses that token to find and release the connection, and clears the shared
 * service field once no binding remains. The remaining helpers decode album art, build the
 * user-preset delete dialog and apply the window brightness.
 */
package com.maven.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.WindowManager;

import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.InfoClass.SettingsStore;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Media provider queries, album art and the shared binding to the playback service.
 */
public final class MediaQueries {
    /** The process-wide binder: set while any bindToService binding is connected. */
    public static IPlaybackService service = null;

    /**
     * Every live binding, keyed by the wrapper made for it. The wrapper is the only lookup key, so
     * a token must be handed back to unbindFromService to release its entry.
     */
    private static final HashMap<ContextWrapper, ServiceBinder> connectionMap = new HashMap<ContextWrapper, ServiceBinder>();
    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    private MediaQueries() {
    }

    /**
     * Returns null, not an empty cursor, when the resolver is null or the provider throws
     * UnsupportedOperationException. Callers must check for null and must close any cursor they
     * get.
     */
    public static Cursor query(Context context, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                return null;
            }
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (UnsupportedOperationException ex) {
            return null;
        }
    }

    /** Ids of every music row, or null when the provider cannot be asked. */
    public static long[] getAllSongIds(Context context) {
        Cursor cursor = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.IS_MUSIC + "=?",
                new String[] {"1"}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The array is sized from getCount before the walk, and each row fills the next slot.
            // No rows gives an empty array, not null.
            long[] list = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                list[i] = cursor.getLong(0);
            }
            return list;
        } finally {
            // Closed in finally, so the cursor is released even if getLong throws.
            cursor.close();
        }
    }

    /**
     * Album art of albumId, or null when that album has none. A negative albumId means no album:
     * the default art.
     */
    public static Bitmap getArtwork(Context context, long songId, long albumId) {
        if (albumId < 0) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_art);
        }
        InputStream in = null;
        // songId plays no part in the lookup. The art is read from albumArtUri with albumId
        // appended as its last segment.
        try {
            in = context.getContentResolver().openInputStream(ContentUris.withAppendedId(albumArtUri, albumId));
            // decodeStream returns null when the data cannot be decoded, which callers treat the
            // same as no art.
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException ex) {
            // A missing art entry is the normal no-art case and yields null rather than an
            // exception.
            return null;
        } finally {
            if (in != null) {
                // A failure to close is ignored, and the bitmap already decoded is still returned.
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Starts and binds the playback service for context; callback (may be null) hears of the
     * connection. Returns the token for unbindFromService, or null if binding failed.
     */
    public static ServiceBinding bindToService(Context context, ServiceConnection callback) {
        // Each call makes a new wrapper, so every binding gets its own map key, even when the same
        // context binds twice.
        ContextWrapper wrapper = new ContextWrapper(context);
        // The service is started as well as bound, so it keeps running after every binding is
        // released.
        wrapper.startService(new Intent(wrapper, PlaybackService.class));
        ServiceBinder binder = new ServiceBinder(callback);
        // On failure the binder is not recorded and null is returned. unbindFromService accepts
        // that null.
        if (wrapper.bindService(new Intent(wrapper, PlaybackService.class), binder, Context.BIND_AUTO_CREATE)) {
            connectionMap.put(wrapper, binder);
            return new ServiceBinding(wrapper);
        }
        return null;
    }

    public static void unbindFromService(ServiceBinding token) {
        if (token == null) {
            return;
        }
        ContextWrapper wrapper = token.wrappedContext;
        // remove both finds and drops the entry, so a second call with the same token finds
        // nothing and returns without unbinding again.
        ServiceBinder binder = connectionMap.remove(wrapper);
        if (binder == null) {
            return;
        }
        wrapper.unbindService(binder);
        // service is shared by all bindings, so it is cleared only when the last one is released.
        // A later connect sets it again through ServiceBinder.
        if (connectionMap.isEmpty()) {
            service = null;
        }
    }

    /**
     * Confirm-delete dialog for a user preset (global preset index), or null for a built-in one.
     */
    public static AlertDialog.Builder createUserPresetDialog(EQPresetPopupActivity activity, int presetIndex) {
        // Presets are numbered globally, built-in eqPresets first and user presets after them. For
        // example, with 10 built-ins, index 12 is the user preset names[2].
        int builtIn = EQPresetPopupActivity.eqPresets.length;
        // Reads the same "SaveModule" preferences as ControllerActivity.showEffectOn.
        SettingsStore store = new SettingsStore(activity.getSharedPreferences("SaveModule", 0));
        String[] names = store.getUsersetList();
        // A built-in index, a missing user list or an index past the list's end gives null, so the
        // caller must check the result before showing it.
        if (presetIndex < builtIn || names == null || presetIndex - builtIn >= names.length) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(names[presetIndex - builtIn]);
        builder.setMessage("Delete this preset?");
        // The listener gets the global index, not the offset into names.
        builder.setPositiveButton(android.R.string.ok, new UserPresetDeleteListener(activity, store, presetIndex));
        // A null listener means cancel just closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder;
    }

    /** Applies the saved window brightness to the activity's window. */
    public static void setupActivity(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // -1 marks that no level is stored, which counts as off even when use_brightness is set.
        int stored = prefs.getInt("brightness", -1);
        WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
        if (prefs.getBoolean("use_brightness", false) && stored >= 0) {
            // The stored level goes through log10((stored + 106) / 100): 0 gives about 0.025, and
            // 894 gives exactly 1.0.
            layout.screenBrightness = (float) Math.log10((stored + 106) / (double) 100);
        } else {
            // -1 means no override, so the window follows the system brightness.
            layout.screenBrightness = -1;
        }
        // The edited attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(layout);
    }
}
