/*
 * Response listener for the friend application request. The untyped onResponse casts to the apply
 * response and delegates to the typed handler, which runs the base handling and, on success only,
 * shows a toast, broadcasts a profile update and closes the verify screen.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.FriendsApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FriendApplyResponseListener extends MyResponseListener {

    final VerifyActivity activity;

    FriendApplyResponseListener(VerifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleApplyResponse(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), "好友申请已发送");
            FeedUpdateBroadcasts.sendProfileUpdate();
            // RESULT_OK reaches the screen that launched this one; a failed response leaves the
            // activity open with no result set.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleApplyResponse((FriendsApplyResponse) response);
    }
}
