/*
 * Handles the guest login reply for FlashActivity. A successful reply is passed to saveLoginResult
 * and also kept as JSON in preferences, while a failed one sends the activity to its first page.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;

class GuestLoginListener extends MyResponseListener {

    final FlashActivity activity;

    GuestLoginListener(FlashActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    public void handleLoginResponse(RegisterV2LoginGuestResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.saveLoginResult(response);
            // The whole response is serialised under "login_guest" after saveLoginResult has run.
            PreferenceUtil.putString("login_guest", JsonUtils.toJson(response));
        } else {
            activity.gotoFirstPage();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLoginResponse((RegisterV2LoginGuestResponse)response);
    }
}
