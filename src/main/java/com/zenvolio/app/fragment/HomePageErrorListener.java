/*
 * Shows the full-page error view when the home page request fails and there is nothing on screen
 * yet.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class HomePageErrorListener extends MyResponseErrorListener {
    final HomeShopFragment fragment;

    HomePageErrorListener(HomeShopFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // A failed refresh over existing content keeps that content visible and does not cover it
        // with the error page.
        if (fragment.shopAdapter == null || fragment.shopAdapter.getItemCount() <= 0) {
            fragment.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
