/*
 * Handles the server reply to a phone-binding request made from BindPhoneActivity, and keeps the
 * number that was submitted so it can be handed back.
 */
package com.zenvolio.app.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.UsersMobileBindResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

/**
 * On success, returns the bound phone number to the caller with RESULT_OK and closes the
 * screen.
 */
class BindPhoneResponseListener extends MyResponseListener {
    final BindPhoneActivity activity;
    final String phone;

    BindPhoneResponseListener(BindPhoneActivity bindPhoneActivity, Context context, String phone) {
        super(context);
        this.activity = bindPhoneActivity;
        this.phone = phone;
    }

    /**
     * The base listener's onResponse runs first for every reply. Only a successful reply shows the
     * toast, sets the result and finishes, while a failed one leaves the screen open.
     */
    public void handleBindResponse(UsersMobileBindResponse usersMobileBindResponse) {
        super.onResponse(usersMobileBindResponse);
        if (usersMobileBindResponse.isSuccess()) {
            CommonUtils.showToast(activity, "绑定成功");
            Intent intent = new Intent();
            // The number comes from the constructor, not from the response, so it is exactly what
            // the user submitted.
            intent.putExtra("phone", phone);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Untyped entry point, and a reply of another type would throw ClassCastException at this
        // cast.
        handleBindResponse((UsersMobileBindResponse) response);
    }
}
