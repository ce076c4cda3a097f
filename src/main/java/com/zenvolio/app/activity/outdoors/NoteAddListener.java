/*
 * Response callback for publishing a new note from WriteNoteInfoActivity. It clears the uploading
 * flag for every response. Only on success does it delete the local draft by noteDraftId, tell the
 * user the note awaits review and finish with a result.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.garvarel.api.response.ActivityNoteAddAppResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class NoteAddListener extends MyResponseListener {

    final WriteNoteInfoActivity activity;

    NoteAddListener(WriteNoteInfoActivity writeNoteActivity, Context context) {
        super(context);
        this.activity = writeNoteActivity;
    }

    public void handleResponse(ActivityNoteAddAppResponse response) {
        super.onResponse(response);
        activity.uploading = false;
        // The screen is kept on only until the request is done.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (response.isSuccess()) {
            // The draft is removed only after the server accepts the note, so a failed publish
            // keeps it.
            activity.deleteDraft(activity.noteDraftId);
            Toast.makeText(activity, "手记已发布，请等待审核", Toast.LENGTH_SHORT).show();
            activity.finishWithResult();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ActivityNoteAddAppResponse) o);
    }
}
