/*
 * Error listener paired with the club-invite agreement request. It keeps the adapter reference but
 * hands every error straight to the base listener, with no toast or log of its own.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ClubInviteErrorListener extends MyResponseErrorListener{
    final NewFriendMessageListAdapter adapter;
    ClubInviteErrorListener(NewFriendMessageListAdapter  adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
