/*
 * Background task that writes one NoteDraft through NoteDraftManager, off the main thread.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.manager.NoteDraftManager;

class NoteDraftSaveTask extends AsyncTask<NoteDraft, Object, Object> {

    final WriteNoteInfoActivity activity;

    NoteDraftSaveTask(WriteNoteInfoActivity writeNoteInfoActivity) {
        this.activity = writeNoteInfoActivity;
    }

    @Override
    protected Object doInBackground(NoteDraft... noteDrafts1) {
        // A null or zero id marks a draft never stored: it is inserted and the returned id is kept
        // in noteDraftId. Any other id is updated in place.
        if (noteDrafts1[0].getId() == null || noteDrafts1[0].getId().longValue() == 0) {
            activity.noteDraftId = NoteDraftManager.saveNoteDraft(noteDrafts1[0]);
            return null;
        }
        NoteDraftManager.updateNoteDraft(noteDrafts1[0]);
        return null;
    }
}
