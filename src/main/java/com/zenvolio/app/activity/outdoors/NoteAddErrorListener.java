/*
 * Network-error callback for publishing a new note: after the inherited handling it resets the
 * upload state of WriteNoteInfoActivity and shows the save error, leaving any draft in place.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class NoteAddErrorListener extends MyResponseErrorListener {

    final WriteNoteInfoActivity activity;

    NoteAddErrorListener(WriteNoteInfoActivity writeNoteActivity, Context context) {
        super(context);
        this.activity = writeNoteActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        super.onErrorResponse(networkError);
        activity.resetUploadState();
        activity.showSaveError();
    }
}
