/*
 * Handles a tap on a manager row's delete icon by asking CircleSettingManagerActivity to remove
 * the member that was bound to the row when this listener was created.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.ClubMember;

class ManagerDeleteClickListener implements View.OnClickListener {

    final ManagerMembersAdapter adapter;
    final ClubMember member;

    ManagerDeleteClickListener(ManagerMembersAdapter adapter, ClubMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.removeMember(member);
    }
}
