package com.zenvolio.app880.wxapi;

import com.garvarel.api.response.RegisterV2CreateWxuserResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * The app server's answer to a WeChat sign-in (RegisterV2CreateWxuserTask).
 */
class WeixinSignInListener extends MyResponseListener {
    final WXEntryActivity activity;

    WeixinSignInListener(WXEntryActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        activity.signIn((RegisterV2CreateWxuserResponse) response);
    }
}
