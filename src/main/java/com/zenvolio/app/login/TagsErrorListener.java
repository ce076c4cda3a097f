/*
 * When the tags request fails, login still ends with finishLogin(true) after the base error
 * handling. This is the same call made when no tag choice is needed.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class TagsErrorListener extends MyResponseErrorListener {
    final LoginManager owner;

    TagsErrorListener(LoginManager loginManager, Context context) {
        super(context);
        owner = loginManager;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        owner.finishLogin(true);
    }
}
