package com.zenvolio.app.barcode;

import android.content.Context;

import com.garvarel.api.response.ActivityUserCheckInResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * Reports check-in success or failure, then hides the progress dialog.
 */
class CheckInResponseListener extends MyResponseListener {
    final BarcodeCapturePresenter presenter;

    CheckInResponseListener(BarcodeCapturePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    public void onCheckInResponse(ActivityUserCheckInResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            presenter.view.onCheckInSuccess();
        } else {
            presenter.view.showLoadError();
        }

        presenter.view.hideProgress();
    }

    @Override
    public void onResponse(Object response) {
        // The cast fails if the request delivers another response type.
        onCheckInResponse((ActivityUserCheckInResponse) response);
    }
}
