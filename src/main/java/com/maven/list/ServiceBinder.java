/*
 * ServiceConnection handed to bindService. Every instance writes the same static field, so the
 * latest connect wins and any disconnect clears the field for all screens.
 */
package com.maven.list;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.maven.sunsetplayer.PlaybackServiceStub;

/**
 * Connection made by MediaQueries.bindToService. It keeps the process-wide binder in
 * MediaQueries.service and forwards both events to the caller's connection, if any.
 */
class ServiceBinder implements ServiceConnection {
    private final ServiceConnection callback;

    ServiceBinder(ServiceConnection callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The field is set before forwarding, so the caller's onServiceConnected can already use
        // MediaQueries.service, as TrackBrowserActivity does.
        MediaQueries.service = PlaybackServiceStub.asInterface(binder);
        if (callback != null) {
            callback.onServiceConnected(className, binder);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        if (callback != null) {
            callback.onServiceDisconnected(className);
        }
        // The field is cleared after forwarding, so the caller's disconnect handler still sees the
        // old value.
        MediaQueries.service = null;
    }
}
