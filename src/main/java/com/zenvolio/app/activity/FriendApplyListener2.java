/*
 * Handles the friend-request reply for ScanRoleInfoActivity. The fromScan flag picks the success
 * path: the scan path may switch to the role matching the scanned interest before closing, while
 * the other path broadcasts a profile update and returns RESULT_OK. A failure only shows a toast
 * and leaves the activity open.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.FriendsApplyResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FriendApplyListener2 extends MyResponseListener {
    final ScanRoleInfoActivity activity;
    final boolean fromScan;

    FriendApplyListener2(ScanRoleInfoActivity activity, Context context, boolean fromScan) {
        super(context);
        this.activity = activity;
        this.fromScan = fromScan;
    }

    public void handleApplyResponse(FriendsApplyResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            if (fromScan) {
                // The role is looked up by the scanned interest name, and finishWithRole runs only
                // when one is found. Either way, the toast follows and the activity finishes.
                if (AppApplication.getRoleByInterestName(activity.scanInfo
                        .getInterestName()) != null) {
                    activity.finishWithRole(AppApplication
                            .getRoleByInterestName(activity.scanInfo
                                    .getInterestName()));
                }
                CommonUtils.showToast(activity.getApplicationContext(), "好友申请已发送");
                activity.finish();
            } else {
                CommonUtils.showToast(activity.getApplicationContext(), "好友申请已发送");
                // The profile broadcast and RESULT_OK are both set before finish, so the caller
                // receives the result.
                FeedUpdateBroadcasts.sendProfileUpdate();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            // This toast uses the activity as context, while the success toasts use the
            // application context.
            CommonUtils.showToast(activity, "申请好友失败");
        }
    }

    @Override
    public void onResponse(Object object) {
        handleApplyResponse((FriendsApplyResponse)object);
    }
}
