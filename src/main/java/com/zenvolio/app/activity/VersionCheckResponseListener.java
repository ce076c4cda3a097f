/*
 * Handles the app version check reply for SystemSettingActivity. After the base handling, a
 * successful reply records whether an update exists. If one does, the new-version marker is shown
 * and the new version details are stored for DownloadClickListener to download from. With no
 * update, a toast saying the app is current appears only when showToastIfLatest is set.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.AppVersionCheckResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class VersionCheckResponseListener extends MyResponseListener {
    final SystemSettingActivity activity;
    /**
     * False keeps an up-to-date reply silent, while true shows a toast for it.
     */
    final boolean showToastIfLatest;

    VersionCheckResponseListener(SystemSettingActivity activity, Context context, boolean showToastIfLatest) {
        super(context);
        this.activity = activity;
        this.showToastIfLatest = showToastIfLatest;
    }

    public void onVersionCheckResponse(AppVersionCheckResponse response) {
        super.onResponse(response);
        // A reply that is not successful leaves hasNewVersion, the marker and versionInfo as they
        // were.
        if (response.isSuccess()) {
            activity.hasNewVersion = response.getIsUpdate();
            if (activity.hasNewVersion){
                activity.findViewById(R.id.new_version_tv).setVisibility(View.VISIBLE);
                // versionInfo is replaced only when an update is reported, so otherwise any
                // earlier value stays.
                activity.versionInfo = response.getAppNewVersion();
            } else if (showToastIfLatest){
                CommonUtils.showToast(activity.getApplicationContext(), "当前版本为最新版本");
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        onVersionCheckResponse((AppVersionCheckResponse) o);
    }
}
