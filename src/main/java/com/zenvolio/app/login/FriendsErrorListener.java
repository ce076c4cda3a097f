package com.zenvolio.app.login;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendsErrorListener extends MyResponseErrorListener {
    final QqLoginManager owner;

    FriendsErrorListener(QqLoginManager qqLoginManager, Context context) {
        super(context);
        owner = qqLoginManager;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }
}
