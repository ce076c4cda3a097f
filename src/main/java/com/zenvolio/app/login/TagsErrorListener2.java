/*
 * Error callback for the interest tag request. A failed lookup does not block login: after the
 * base error handling, login finishes and MainActivity opens.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class TagsErrorListener2 extends MyResponseErrorListener {
    final QqLoginManager owner;

    TagsErrorListener2(QqLoginManager qqLoginManager, Context context) {
        super(context);
        owner = qqLoginManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        owner.finishLogin(true);
    }
}
