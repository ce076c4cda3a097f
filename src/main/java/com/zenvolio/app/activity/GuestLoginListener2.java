/*
 * Handles the guest-login reply for GuideActivity. onResponse forwards to onGuestLoginResponse,
 * which runs the base handling first. On success it hands the response to the activity and stores
 * it as JSON under "login_guest".
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;

class GuestLoginListener2 extends MyResponseListener<RegisterV2LoginGuestResponse> {

    final GuideActivity activity;
    GuestLoginListener2(GuideActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    public void onGuestLoginResponse(
            RegisterV2LoginGuestResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            activity.handleLoginResponse(response);
            PreferenceUtil.putString("login_guest",JsonUtils.toJson(response));
        }else{
            // A failed login still advances the guide, the same way the error listener does.
            activity.goNext();
        }
    }

    @Override
    public void onResponse(RegisterV2LoginGuestResponse response) {
        onGuestLoginResponse(response);
    }
}
