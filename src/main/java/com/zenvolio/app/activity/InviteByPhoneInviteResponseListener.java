package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RolesMobileInviteResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * Response callback for the invite-by-phone request: it casts the untyped result to
 * RolesMobileInviteResponse, runs the shared response handling first, and shows a success toast
 * only when the response reports success.
 */
class InviteByPhoneInviteResponseListener extends MyResponseListener {

    final InviteByPhoneActivity activity;

    InviteByPhoneInviteResponseListener(InviteByPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onInviteResponse(RolesMobileInviteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), "邀请成功");
        }
    }

    @Override
    public void onResponse(Object o) {
        // A response of any other type would throw ClassCastException here.
        onInviteResponse((RolesMobileInviteResponse) o);
    }
}
