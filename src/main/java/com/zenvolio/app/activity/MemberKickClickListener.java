/*
 * Handles a tap on a member row's kick button by asking CircleMembersActivity to show the kick
 * dialog for that member, using the adapter's type as it stands at tap time.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.ClubMember;

class MemberKickClickListener implements View.OnClickListener {

    final CircleMembersAdapter adapter;
    final ClubMember member;

    MemberKickClickListener(CircleMembersAdapter adapter, ClubMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showKickDialog(member, adapter.type);
    }

}
