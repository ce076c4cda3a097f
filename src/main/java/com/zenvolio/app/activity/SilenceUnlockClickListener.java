/*
 * Handles a tap on a silenced member's unlock button by passing the adapter's activity and the
 * row's member to CircleSettingForbidActivity.unlockMember.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.SilenceMember;

class SilenceUnlockClickListener implements View.OnClickListener {

    final SilenceMembersAdapter adapter;
    final SilenceMember member;

    SilenceUnlockClickListener(SilenceMembersAdapter adapter, SilenceMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        CircleSettingForbidActivity.unlockMember(adapter.activity, member);
    }
}
