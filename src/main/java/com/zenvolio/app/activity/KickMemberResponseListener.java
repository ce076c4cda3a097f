/*
 * Processes the server reply to kicking a member from CircleMembersActivity. On success it shows a
 * toast, drops the member from both the adapter and the activity's members list, and refreshes the
 * list and its empty state. Otherwise it shows the kick_failed toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.response.ClubsMembersRemoveResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class KickMemberResponseListener extends MyResponseListener {

    final CircleMembersActivity activity;
    final ClubMember member;

    KickMemberResponseListener(CircleMembersActivity activity, Context context, ClubMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleKickResponse((ClubsMembersRemoveResponse) response);
    }

    public void handleKickResponse(ClubsMembersRemoveResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.kick_success));
            activity.adapter.removeItem(member);
            // Entries are matched by role id rather than by object, so an entry for the same user
            // is removed even when it is a different ClubMember instance.
            for (ClubMember m : activity.members) {
                if (m.getRole().getId().longValue() == member.getRole().getId().longValue()) {
                    activity.members.remove(m);
                    // Breaking right after remove leaves the for-each loop before its iterator
                    // advances again, which avoids a ConcurrentModificationException; only the
                    // first match is removed.
                    break;
                }
            }
            activity.adapter.notifyDataSetChanged();
            activity.refreshEmptyState();
        } else {
            CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.kick_failed));
        }
    }

}
