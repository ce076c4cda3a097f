/*
 * Handles the reply to lifting one member's silence in CircleSettingForbidActivity. Success
 * removes that member from the adapter, refreshes it, hides the empty view once no rows are left
 * and shows a success toast. Failure shows a server-error toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.SilenceMember;
import com.garvarel.api.response.SilenceDeleteResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class SilenceRemoveResponseListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;
    final SilenceMember member;

    SilenceRemoveResponseListener(CircleSettingForbidActivity activity, Context context, SilenceMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleUnsilenceResponse((SilenceDeleteResponse) response);
    }

    public void handleUnsilenceResponse(SilenceDeleteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.adapter.removeItem(member);
            activity.adapter.notifyDataSetChanged();
            // The count is checked after the removal, so removing the only row leaves 0 and hides
            // emptyView, matching how SilenceGetResponseListener treats an empty list.
            if (activity.adapter.getCount() == 0) {
                activity.emptyView.setVisibility(View.GONE);
            }
            CommonUtils.showToast(activity, "解除禁言成功");
        } else {
            CommonUtils.showToast(activity, "服务器出错");
        }
    }
}
