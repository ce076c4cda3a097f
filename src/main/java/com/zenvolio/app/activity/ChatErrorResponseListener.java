/*
 * Volley error listener tied to a ChatActivity; its override sends each error to
 * MyResponseErrorListener unchanged, so the base class decides how failures are reported.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ChatErrorResponseListener extends MyResponseErrorListener {
    final ChatActivity chatActivity;

    ChatErrorResponseListener(ChatActivity chatActivity, Context context) {
        super(context);
        this.chatActivity = chatActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
