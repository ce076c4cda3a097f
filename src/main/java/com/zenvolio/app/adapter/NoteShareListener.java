/*
 * Forwards a tap on the share button to NoteAdapter.shareNote, with the adapter's activity as the
 * context the dialog needs.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.NoteInfo;

class NoteShareListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    NoteShareListener(NoteAdapter adapter, NoteInfo NoteInfo) {
        this.adapter = adapter;
        this.note = NoteInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.shareNote(note, adapter.activity);
    }
}
