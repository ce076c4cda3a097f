/*
 * Handles the reply to a praise request. On success it prepends the current role to diggRoles,
 * redraws the avatars, increments the like count and selects the comment icon. Whatever the
 * outcome of the reply, it then clears isSending.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.domain.PraiseRole;
import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app880.R;

import java.util.ArrayList;

class PraiseListener extends MyResponseListener {
    final OutdoorDetailActivity activity;

    PraiseListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onPraised((PraiseResponse) response);
    }

    public void onPraised(PraiseResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PraiseRole role = new PraiseRole();
            role.setId(AppApplication.getUserRole(activity.bindIid).getId());
            role.setImgPath(AppApplication.getUserRole(activity.bindIid).getImgPath());
            // diggRoles is still null if the praise list never loaded, so the list is created on
            // demand.
            if (activity.diggRoles == null) {
                activity.diggRoles = new ArrayList<>();
            }
            activity.diggDisabled = true;
            // Index 0 puts the user's own avatar first. Here 4 is passed as the avatar count,
            // where PraiseListListener passes 5.
            activity.diggRoles.add(0, role);
            activity.showDiggAvatars(activity.diggRoles, activity.diggListLayout, 4, activity.getResources().getDimensionPixelOffset(R.dimen.item_home_like_circle_width));
            // The pre-increment updates the field before it is shown, so a count of 7 becomes 8
            // both in likeCount and on screen.
            activity.setLikeNum(++activity.likeCount);
            activity.commentImg.setSelected(true);
        }
        // isSending is cleared outside the success check, so a reply that reports failure also
        // re-enables sending.
        activity.isSending = false;
    }
}
