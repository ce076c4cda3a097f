/*
 * Opens OutDoorCommentActivity for a note, passing its title, its note id as id and a load_type of
 * 1. Nothing opens when AppStateUtil.isActionBlocked reports true for the activity. Each listener
 * holds the note it was built with, and getView builds a new one on every bind.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.activity.outdoors.OutDoorCommentActivity;
import com.zenvolio.app.util.AppStateUtil;

class NoteCommentListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    NoteCommentListener(NoteAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        if (AppStateUtil.isActionBlocked(adapter.activity)) {
            return;
        }
        Intent intent = new Intent(adapter.activity, OutDoorCommentActivity.class);
        intent.putExtra("extra_title", note.getTitle());
        intent.putExtra("id", note.getNoteId());
        intent.putExtra("load_type", 1);
        adapter.activity.startActivity(intent);
    }
}
