/*
 * Built by MediaQueries.createUserPresetDialog with the dialog's SettingsStore and the global
 * preset index. OK removes that user preset and finishes the given activity.
 */
package com.maven.list;

import android.app.Activity;
import android.content.DialogInterface;

import com.maven.InfoClass.SettingsStore;

/**
 * Positive button of the user preset dialog: removes the preset and closes the preset popup.
 */
class UserPresetDeleteListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final SettingsStore store;
    final int presetIndex;

    UserPresetDeleteListener(Activity activity, SettingsStore store, int presetIndex) {
        this.activity = activity;
        this.store = store;
        this.presetIndex = presetIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is in the global preset space, the one removeUserset expects.
        store.removeUserset(presetIndex);
        // The activity finishes after the removal, so it does not stay open listing the removed
        // preset.
        activity.finish();
    }
}
