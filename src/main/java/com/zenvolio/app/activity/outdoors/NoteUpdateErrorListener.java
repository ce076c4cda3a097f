/*
 * Network-error callback for updating an existing note: after the inherited error handling it
 * resets the upload state of WriteNoteInfoActivity and then calls isContentChanged on it.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class NoteUpdateErrorListener extends MyResponseErrorListener {

    final WriteNoteInfoActivity activity;

    NoteUpdateErrorListener(WriteNoteInfoActivity writeNoteActivity, Context context) {
        super(context);
        this.activity = writeNoteActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.resetUploadState();
        activity.isContentChanged();
    }
}
