/*
 * Hides the recommend dialog's progress when the recommend request fails.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RecommendErrorListener2 extends MyResponseErrorListener {
    final HomeShopFragment fragment;

    RecommendErrorListener2(HomeShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The dialog stays open with its text, so the user can press the button again.
        fragment.shareInputDialog.hideProgress();
    }
}
