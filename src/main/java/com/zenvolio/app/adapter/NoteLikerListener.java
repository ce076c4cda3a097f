/*
 * Opens the full liker list that CommonLikerActivity.newIntent builds for a source string such as
 * note_42. When AppStateUtil.isActionBlocked reports true, the tap does nothing.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikerActivity;
import com.zenvolio.app.util.AppStateUtil;

class NoteLikerListener implements View.OnClickListener {
    final NoteAdapter adapter;
    String source;

    public NoteLikerListener(NoteAdapter adapter, String source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        if (AppStateUtil.isActionBlocked(adapter.activity)) {
            return;
        }
        Intent intent = CommonLikerActivity.newIntent(adapter.activity, source);
        adapter.activity.startActivity(intent);
    }
}
