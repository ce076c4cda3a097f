/*
 * Error callback for the goods-type request. It passes the error to MyResponseErrorListener and
 * changes no SortGoodsActivity state.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GoodsTypeErrorListener extends MyResponseErrorListener {
    final SortGoodsActivity activity;

    GoodsTypeErrorListener(SortGoodsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
