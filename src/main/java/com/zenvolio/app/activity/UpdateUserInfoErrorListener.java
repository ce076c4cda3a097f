package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Error handler for a role-info update. It holds the requested nickname, signature and sex. After
 * the base error handling it calls checkGender with the requested sex, but only when neither text
 * field was part of the request.
 */
class UpdateUserInfoErrorListener extends MyResponseErrorListener {

    final EditUserInfoActivity activity;

    final String nickname;
    final String signature;
    final int sex;

    UpdateUserInfoErrorListener(EditUserInfoActivity activity, Context context,
                                String nickname, String signature, int sex) {
        super(context);
        this.activity = activity;
        this.nickname = nickname;
        this.signature = signature;
        this.sex = sex;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);
        //如果不是修改签名和昵称
        if (nickname == null && signature == null) {
            activity.checkGender(sex);
        }
    }
}
