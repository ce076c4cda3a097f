/*
 * Response callback for saving edits to an existing note. The uploading flag is cleared for every
 * response. On success the local draft for noteDraftId is deleted, a success toast is shown and
 * the activity finishes with its result.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.garvarel.api.response.ActivityNoteUpdateAppResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class NoteUpdateListener extends MyResponseListener {

    final WriteNoteInfoActivity activity;

    NoteUpdateListener(WriteNoteInfoActivity writeNoteActivity, Context context) {
        super(context);
        this.activity = writeNoteActivity;
    }

    public void handleResponse(ActivityNoteUpdateAppResponse response) {
        super.onResponse(response);
        activity.uploading = false;
        // The screen is kept on only until the request is done.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (response.isSuccess()) {
            // Deleting the draft only here keeps the local edits when the server rejects the
            // update.
            activity.deleteDraft(activity.noteDraftId);
            Toast.makeText(activity, "手记编辑成功", Toast.LENGTH_SHORT).show();
            activity.finishWithResult();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ActivityNoteUpdateAppResponse) o);
    }
}
