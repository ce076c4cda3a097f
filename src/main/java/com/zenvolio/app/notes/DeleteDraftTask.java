package com.zenvolio.app.notes;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.NoteDraftManager;

/**
 * Deletes one draft from the database off the UI thread.
 */
class DeleteDraftTask extends AsyncTask<Object, Object, Object> {
    final DeleteConfirmListener parent;
    // taken on the UI thread, before the draft is removed from the list
    private final Long draftId;

    DeleteDraftTask(DeleteConfirmListener parent) {
        super();
        this.parent = parent;
        this.draftId = parent.listener.holder.owner.drafts.get(parent.position).getId();
    }

    @Override
    protected Object doInBackground(Object... params) {
        NoteDraftManager.deleteNoteDraft(draftId);
        return null;
    }
}
