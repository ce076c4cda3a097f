/*
 * Tap handler for a note card. onClick hands the captured item's action, together with the hosting
 * activity, to OperateActionHandler, which decides what opens.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class NoteClickListener implements View.OnClickListener {

    final NoteHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    NoteClickListener(NoteHolder holder, final BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        OperateActionHandler.handleAction(activity, content.getAction());
    }
}
