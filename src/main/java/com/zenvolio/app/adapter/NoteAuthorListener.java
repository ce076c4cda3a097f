/*
 * Opens the note author's personal page when the avatar is tapped, passing the note's rid as
 * extra_role_id. If CommonUtils.getCompanyInterestId returns 1000 for the activity, the tap does
 * nothing.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.util.CommonUtils;

class NoteAuthorListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    NoteAuthorListener(NoteAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.getCompanyInterestId(adapter.activity) == 1000)
            return;
        Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", note.getRid());
        adapter.activity.startActivity(intent);
    }
}
