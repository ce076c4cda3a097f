package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersLeaveResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ClubDbManager;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app880.R;

/**
 * Handles the server reply to leaving a circle.
 */
class QuitCircleResponseListener extends MyResponseListener {

    final CircleDetailsActivity activity;

    QuitCircleResponseListener(CircleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleLeaveResponse(ClubsMembersLeaveResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            //退出失败
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.quit_failed));
        } else {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.quit_success));
            // Local cleanup happens only on success, so a failed leave keeps the club and its
            // conversation stored.
            activity.isQuitGroup = true;
            // Both deletions are keyed by the current role id, so other roles' data stays
            // untouched.
            ClubDbManager.deleteClub(activity.apiCid, AppApplication.getCurrentUserRole(activity.bindIid).getId());

            ConversationManager.deleteConversationByChannelId(AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                    ChatActivity.clubChannelId(activity.apiCid));
            // A profile update is broadcast so other screens can refresh their circle lists.
            FeedUpdateBroadcasts.sendProfileUpdate();
            activity.finishWithResult();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLeaveResponse((ClubsMembersLeaveResponse) response);
    }
}
