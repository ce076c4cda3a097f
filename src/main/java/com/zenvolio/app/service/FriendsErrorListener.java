package com.zenvolio.app.service;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

/**
 * Error handler of the friend list refresh that a system message asks for; the stored contacts
 * stay as they are.
 */
final class FriendsErrorListener extends MyResponseErrorListener {

    FriendsErrorListener(Context context, boolean dismiss) {
        super(context, dismiss);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        LogHelper.log("MessageService", "refresh friend list failed: " + error.getMessage());
    }
}
