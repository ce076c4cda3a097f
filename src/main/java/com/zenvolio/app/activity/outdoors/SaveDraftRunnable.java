/*
 * Saves a draft of WriteNoteInfoActivity only when the activity reports unsaved changes, and logs
 * which branch ran. With no changes it writes nothing, so running it repeatedly does not rewrite
 * an unchanged draft.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.util.LogHelper;

class SaveDraftRunnable implements Runnable {
    final WriteNoteInfoActivity activity;

    SaveDraftRunnable(WriteNoteInfoActivity writeNoteInfoActivity) {
        this.activity = writeNoteInfoActivity;
    }

    @Override
    public void run() {
        if (activity.hasUnsavedChanges()) {
            LogHelper.log("WriteNoteInfoActivity", "SaveNoteDraftTask run shouldToSaveNoteDraft=true");
            activity.saveNoteDraft(activity.buildDraft());
            return;
        }
        LogHelper.log("WriteNoteInfoActivity", "SaveNoteDraftTask run shouldToSaveNoteDraft=false");
    }
}
