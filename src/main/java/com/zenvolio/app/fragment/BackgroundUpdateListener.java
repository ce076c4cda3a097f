/*
 * Handles the server's reply to a role-info update. The base listener sees the response first. On
 * success this listener shows a toast and stores the nickname and avatarUrl pair through
 * CommonDbUtils.saveServerUrlLocalPath. It then asks the owner to update its local role and its
 * media counts, passing -1 for all three counts.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.widget.Toast;

import com.garvarel.api.response.RolesInfoUpdateResponse;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.network.restful.MyResponseListener;

class BackgroundUpdateListener extends MyResponseListener {
    final ProfileFragment owner;
    final String nickname;
    final String avatarUrl;

    BackgroundUpdateListener(ProfileFragment owner, Context context, String nickname, String avatarUrl) {
        super(context);
        this.owner = owner;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(Object generic) {
        // The cast throws ClassCastException if any other response type is delivered here.
        handleUpdateResponse((RolesInfoUpdateResponse) generic);
    }

    public void handleUpdateResponse(RolesInfoUpdateResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            Toast.makeText(owner.activity, "背景修改成功", Toast.LENGTH_SHORT).show();
            CommonDbUtils.saveServerUrlLocalPath(nickname, avatarUrl);
            owner.updateLocalRole(null, nickname);
            owner.updateMediaCounts(owner.nickname, -1, -1, -1, nickname);
        }
    }
}
