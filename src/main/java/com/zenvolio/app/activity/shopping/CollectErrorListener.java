/*
 * Error listener for GoodDetailActivity's add-to-collection request. After the base error handling
 * it only logs the error message under the "mm" tag, leaving the page and any bridge call without
 * a reply.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class CollectErrorListener extends MyResponseErrorListener {
    final GoodDetailActivity activity;

    CollectErrorListener(GoodDetailActivity goodDetailActivity, Context context) {
        super(context);
        activity = goodDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkerror) {
        super.onErrorResponse(networkerror);
        LogHelper.log("mm", (new StringBuilder()).append("error = ").append(networkerror.getMessage()).toString());
    }
}
