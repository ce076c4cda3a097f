/*
 * Volley error listener for a chat screen request that passes every error straight to the
 * MyResponseErrorListener base, built with the given context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ChatErrorListener extends MyResponseErrorListener {
    final ChatActivity activity;

    ChatErrorListener(ChatActivity chatActivity, Context context) {
        super(context);
        this.activity = chatActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
