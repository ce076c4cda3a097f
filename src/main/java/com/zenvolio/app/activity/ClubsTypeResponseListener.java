package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsTypeGetResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * Loads the circle's permission type into the detail screen.
 */
class ClubsTypeResponseListener extends MyResponseListener {

    final CircleDetailsActivity activity;

    ClubsTypeResponseListener(CircleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleClubsTypeResponse(ClubsTypeGetResponse response) {
        // The base handler runs first, before the result is inspected.
        super.onResponse(response);
        if (response.isSuccess()) {
            // A successful response with no data falls back to permission type 2.
            if (response.getData() == null) {
                CircleDetailsActivity.updatePermissionType(activity, 2);
            } else {
                CircleDetailsActivity.updatePermissionType(activity, response.getData());
            }
        } else {
            CommonUtils.showToast(activity,"获取圈子认证权限失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleClubsTypeResponse((ClubsTypeGetResponse) response);
    }
}
