/*
 * Receives the result of the QQ authorization started in QqLoginManager.startQqLogin. A ret of 0
 * in the JSON reply moves on to registering the QQ account with the app server. Any other ret, a
 * cancel or an error shows a failure toast and hides the progress shown when login began.
 */
package com.zenvolio.app.login;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {

    final QqLoginManager owner;

    QqLoginListener(QqLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        // optInt returns 0 when ret is missing, so a reply without that key counts as success.
        int ret = ((JSONObject) response).optInt("ret");
        if (ret == 0) {
            owner.registerQqUser(owner.tencent.getQQToken());
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
            owner.activity.dismissProgress();
        }
    }

    @Override
    public void onCancel() {
        Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }

    @Override
    public void onError(UiError e) {
        Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }
}
