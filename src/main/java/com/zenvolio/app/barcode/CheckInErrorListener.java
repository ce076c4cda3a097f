package com.zenvolio.app.barcode;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Hides progress and shows the load error for any network failure during check-in.
 */
class CheckInErrorListener extends MyResponseErrorListener {
    final BarcodeCapturePresenter presenter;

    CheckInErrorListener(BarcodeCapturePresenter presenter, Context context) {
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
