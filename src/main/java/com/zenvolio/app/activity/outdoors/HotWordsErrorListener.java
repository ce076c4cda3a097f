package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.b.a.af;

/**
 * Passes hot-word errors to the base error handling with nothing added.
 */
class HotWordsErrorListener extends MyResponseErrorListener {

    final OutdoorSearchActivity searchActivity;

    HotWordsErrorListener(OutdoorSearchActivity activity, Context context) {
        super(context);
        this.searchActivity = activity;
    }

    @Override
    public void onErrorResponse(af error) {
        super.onErrorResponse(error);
    }
}
