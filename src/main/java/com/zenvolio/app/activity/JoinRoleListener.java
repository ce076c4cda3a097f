/*
 * Handles the reply to joining a role from ScanRoleInfoActivity. On success it shows a toast and
 * hands the response to SaveRolesTask2, which stores the new roles. That task then sends a
 * greeting using the interest id, interest name and bind id kept here. On failure it only shows a
 * toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class JoinRoleListener extends MyResponseListener {
    final ScanRoleInfoActivity activity;
    final String avatarUrl;
    final long interestId;
    final String interestName;
    final long bindId;

    JoinRoleListener(ScanRoleInfoActivity activity, Context context,
                     boolean cancelable, String avatar_url, long interest_id,
                     String interest_name, long bindId) {
        // cancelable goes straight to the base listener.
        super(context, cancelable);
        this.activity = activity;
        this.avatarUrl = avatar_url;
        this.interestId = interest_id;
        this.interestName = interest_name;
        this.bindId = bindId;
    }

    public void handleJoinResponse(RolesV2CreateResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity, "加入成功，正在添加好友");
            // Roles are saved on a background thread, and the greeting waits until that step has
            // finished.
            CommonUtils.executeAsyncTask(new SaveRolesTask2(this, response));
        } else {
            CommonUtils.showToast(activity, "加入失败");
        }
    }

    @Override
    public void onResponse(Object object) {
        handleJoinResponse((RolesV2CreateResponse)object);
    }
}
