package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsUpdateTypeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * The new type is applied only after the server confirms it.
 */
class UpdateClubTypeResponseListener extends MyResponseListener {

    final CircleDetailsActivity activity;
    final int type;

    UpdateClubTypeResponseListener(CircleDetailsActivity activity,
                                   Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    public void handleUpdateTypeResponse(ClubsUpdateTypeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Updates the selection before closing the dialog. On failure the dialog stays open
            // for a retry.
            CircleDetailsActivity.updatePermissionType(activity, type);
            activity.permissionDialog.dismiss();
        } else {
            CommonUtils.showToast(activity, "服务器出错");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleUpdateTypeResponse((ClubsUpdateTypeResponse) response);
    }
}
