/*
 * Click handler that takes one member out of the pending removal selection. It clears the member's
 * flag, drops the member from the shared list, and refreshes both the selected strip and the main
 * adapter.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.GroupChatMember;

import java.util.List;

class RemoveMemberClickListener implements View.OnClickListener {
    final GroupChatMemberDeleteActivity activity;
    final GroupChatMember member;
    final List list;

    RemoveMemberClickListener(GroupChatMemberDeleteActivity activity, GroupChatMember member, List list) {
        this.activity = activity;
        this.member = member;
        this.list = list;
    }

    public void onClick(View view) {
        // The flag is cleared before the refresh, so GroupMemberDeleteAdapter draws that row with
        // the unchecked icon.
        this.member.isShowKikedIcon = false;
        this.list.remove(this.member);
        this.activity.updateSelected(this.list);
        this.activity.adapter.notifyDataSetChanged();
    }
}
