/*
 * Error callback for CardShareDialog's delete request; it keeps the dialog owner and passes every
 * Volley error unchanged to MyResponseErrorListener's handling.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ShareErrorListener extends MyResponseErrorListener {
    final CardShareDialog owner;

    ShareErrorListener(CardShareDialog owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
