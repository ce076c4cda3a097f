/*
 * Volley error callback that holds a ShopKeeperRegisterActivity; onErrorResponse only runs the
 * handling in MyResponseErrorListener, which was given the context.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ShopKeeperRegisterErrorListener extends MyResponseErrorListener {
    final ShopKeeperRegisterActivity activity;

    ShopKeeperRegisterErrorListener(ShopKeeperRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
