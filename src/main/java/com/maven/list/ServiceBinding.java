/*
 * Holds only the wrapper under which MediaQueries.connectionMap stores the connection, so the
 * token is the key to that entry.
 */
package com.maven.list;

import android.content.ContextWrapper;

/**
 * Token for one binding made by MediaQueries.bindToService. Callers only hold it and hand it back
 * to MediaQueries.unbindFromService.
 */
public class ServiceBinding {
    ContextWrapper wrappedContext;

    ServiceBinding(ContextWrapper context) {
        wrappedContext = context;
    }
}
