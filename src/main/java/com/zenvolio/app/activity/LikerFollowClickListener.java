/*
 * Tapping a liker's follow tag asks RoleCreator to ensure a role for role.getIid(). The tapped
 * view is passed on so the result listener can update it.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.PraiseRole;
import com.zenvolio.app.util.RoleCreator;

class LikerFollowClickListener implements View.OnClickListener {

    final LikerListAdapter adapter;
    final PraiseRole role;

    LikerFollowClickListener(LikerListAdapter adapter, PraiseRole role) {
        this.adapter = adapter;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        RoleCreator.ensureRole(adapter.activity, role.getIid(),
                new LikerFollowResultListener(this, v));
    }
}
