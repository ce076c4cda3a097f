package com.zenvolio.app.login;

import android.widget.Toast;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

import org.json.JSONObject;

class QqLoginListener implements b_2 {

    final QqLoginManager owner;

    QqLoginListener(QqLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object response) {
        int ret = ((JSONObject) response).optInt("ret");
        if (ret == 0) {
            owner.registerQqUser(owner.tencent.b());
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
            owner.activity.dismissProgress();
        }
    }

    @Override
    public void a() {
        Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }

    @Override
    public void a(d_2 e) {
        Toast.makeText(owner.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        owner.activity.dismissProgress();
    }
}
