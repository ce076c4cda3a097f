/*
 * Volley error listener for the club notice request. It only forwards errors to the
 * MyResponseErrorListener base, built with the given context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ClubNoticeErrorListener extends MyResponseErrorListener {
    final ChatActivity activity;

    ClubNoticeErrorListener(ChatActivity chatActivity, Context context) {
        super(context);
        this.activity = chatActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
