package com.zenvolio.app.activity;

import android.content.Context;

import com.b.a.af;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Adds nothing to the base error handling; the chooser stays open.
 */
class ClubInviteErrorListener extends MyResponseErrorListener {

    final ContactsChooseActivity activity;

    ClubInviteErrorListener(ContactsChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(af networkError) {
        super.onErrorResponse(networkError);
    }
}
