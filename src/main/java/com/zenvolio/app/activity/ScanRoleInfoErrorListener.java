/*
 * Error callback for ScanRoleInfoActivity's request. It passes the error to
 * MyResponseErrorListener and changes no activity state.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ScanRoleInfoErrorListener extends MyResponseErrorListener {
    final ScanRoleInfoActivity activity;

    ScanRoleInfoErrorListener(ScanRoleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
