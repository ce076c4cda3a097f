/*
 * Error listener for CardShareDialog's network requests. It runs the base error handling and then
 * logs the Volley error's message under the tag "mm".
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class ShareErrorListener2 extends MyResponseErrorListener {
    final CardShareDialog dialog;

    ShareErrorListener2(CardShareDialog cardShareDialog, Context context)
    {
        super(context);
        dialog = cardShareDialog;
    }

    public void onErrorResponse(VolleyError networkerror)
    {
        super.onErrorResponse(networkerror);
        LogHelper.log("mm", (new StringBuilder()).append("error = ").append(networkerror.getMessage()).toString());
    }
}
