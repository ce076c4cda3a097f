/*
 * Error handler for the recommend request: after the base handling it hides the card dialog's
 * progress indicator but leaves the dialog open.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class RecommendErrorListener extends MyResponseErrorListener {
    final GoodsSearchFragment fragment;

    RecommendErrorListener(GoodsSearchFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        super.onErrorResponse(networkError);
        fragment.cardDialog.hideProgress();
    }
}
