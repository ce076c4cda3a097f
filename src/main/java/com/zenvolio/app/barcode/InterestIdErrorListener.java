package com.zenvolio.app.barcode;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Hides progress and shows the load error when the interest request fails on the network.
 */
class InterestIdErrorListener extends MyResponseErrorListener {
    final BarcodeCapturePresenter presenter;

    InterestIdErrorListener(BarcodeCapturePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        presenter.view.hideProgress();

        presenter.view.showLoadError();
    }
}
