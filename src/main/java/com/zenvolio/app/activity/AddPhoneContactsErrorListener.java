/*
 * Volley error listener for the add-phone-contacts screen that keeps a reference to that activity
 * and passes every error straight to the shared base listener built from the given context.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class AddPhoneContactsErrorListener extends MyResponseErrorListener {

    final AddPhoneContactsActivity activity;

    AddPhoneContactsErrorListener(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
