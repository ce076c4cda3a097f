/*
 * Error callback for the club invite request made from ContactsChooseActivity; it passes each
 * error to the base listener's handling and adds nothing of its own.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ClubInviteErrorListener extends MyResponseErrorListener {

    final ContactsChooseActivity activity;

    ClubInviteErrorListener(ContactsChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
    }
}
