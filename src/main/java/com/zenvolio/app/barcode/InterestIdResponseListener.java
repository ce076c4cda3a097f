package com.zenvolio.app.barcode;

import android.content.Context;

import com.garvarel.api.response.InterestGetIdResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * A null response, failure status or missing interest shows the load error; otherwise the interest
 * page opens.
 */
class InterestIdResponseListener extends MyResponseListener {
    final BarcodeCapturePresenter presenter;

    InterestIdResponseListener(BarcodeCapturePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    public void onInterestResponse(InterestGetIdResponse response) {
        super.onResponse(response);
        // Hidden before branching so both outcomes dismiss the dialog.
        presenter.view.hideProgress();
        if (response == null || !response.isSuccess() || response.getInterest() == null) {
            presenter.view.showLoadError();
        } else {
            presenter.view.openInterestInfo(response);
        }
    }

    @Override
    public void onResponse(Object response) {
        onInterestResponse((InterestGetIdResponse) response);
    }
}
