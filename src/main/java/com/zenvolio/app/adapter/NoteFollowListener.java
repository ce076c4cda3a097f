/*
 * On a tap, asks RoleCreator to ensure a role for the note's interest id. It hands
 * FollowResultCallback2 the tapped view, which is where the success animation starts.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.util.RoleCreator;

class NoteFollowListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    NoteFollowListener(NoteAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        RoleCreator.ensureRole(adapter.activity, note.getIid(), new FollowResultCallback2(this,v));
    }
}
