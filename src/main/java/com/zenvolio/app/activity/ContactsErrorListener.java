/*
 * Handles a failed contacts request for AddPhoneContactsActivity. After the base listener's error
 * handling, it dismisses the activity's progress indicator, so the indicator closes on failure as
 * well as on success.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ContactsErrorListener extends MyResponseErrorListener {
    final AddPhoneContactsActivity activity;

    ContactsErrorListener(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.dismissProgress();
    }
}
