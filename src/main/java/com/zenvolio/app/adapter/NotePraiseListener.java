/*
 * Forwards a tap on the praise button to NoteAdapter.praiseNote for its note, but skips it when
 * AppStateUtil.isActionBlocked reports true.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.util.AppStateUtil;

class NotePraiseListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    NotePraiseListener(NoteAdapter adapter, NoteInfo Note) {
        this.adapter = adapter;
        this.note = Note;
    }

    @Override
    public void onClick(View v) {
        if (AppStateUtil.isActionBlocked(adapter.activity)) {
            return;
        }
        adapter.praiseNote(note);
    }
}
