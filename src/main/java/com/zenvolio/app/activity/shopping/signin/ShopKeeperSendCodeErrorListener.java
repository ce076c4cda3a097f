package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ShopKeeperSendCodeErrorListener extends MyResponseErrorListener {
    final ShopKeeperRegisterActivity activity;

    ShopKeeperSendCodeErrorListener(ShopKeeperRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
        this.activity.verifyButton.setEnabled(true);
    }
}
