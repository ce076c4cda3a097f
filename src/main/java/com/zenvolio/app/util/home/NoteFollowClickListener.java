/*
 * Follow-badge handler for a note card. A tap asks RoleCreator to ensure a role for the item's
 * iid, and a NoteFollowCallbackAdapter handles the result by reading this listener's holder,
 * activity and presenter.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.RoleCreator;

class NoteFollowClickListener implements View.OnClickListener {

    final NoteHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter presenter;

    NoteFollowClickListener(NoteHolder holder, final BaseActivity activity, HomeItemContent content, HomeAdapter presenter) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Passing the tapped view lets the callback start its animation from the badge.
        RoleCreator.ensureRole(activity, content.getIid(),
                new NoteFollowCallbackAdapter(this, view));
    }

}
