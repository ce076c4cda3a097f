/*
 * Reports a failed role-creation request. The base listener's own error handling runs first, and
 * then the callback, if there is one, receives code 1 and a null role list.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

final class RoleCreateErrorListener extends MyResponseErrorListener {

    final RoleCallback callback;

    RoleCreateErrorListener(Context context, RoleCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);

        if (this.callback != null) {
            this.callback.onResult(1, null);
        }
    }

}
