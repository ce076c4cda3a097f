package com.zenvolio.app.barcode;

import android.content.Context;

import com.garvarel.api.response.UsersRoleScanIdResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * A null response, failure status or missing role info shows the load error; otherwise the role
 * page opens.
 */
class RoleScanResponseListener extends MyResponseListener {
    final BarcodeCapturePresenter presenter;

    RoleScanResponseListener(BarcodeCapturePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    public void onRoleScanResponse(UsersRoleScanIdResponse response) {
        super.onResponse(response);
        // Hidden before branching so both outcomes dismiss the dialog.
        presenter.view.hideProgress();

        if (response == null || !response.isSuccess() || response.getRoleScanInfo() == null) {
            presenter.view.showLoadError();
        } else {
            presenter.view.openRoleInfo(response);
        }
    }

    @Override
    public void onResponse(Object response) {
        onRoleScanResponse((UsersRoleScanIdResponse) response);
    }
}
