package com.zenvolio.app.barcode;

import com.garvarel.api.response.InterestGetIdResponse;
import com.garvarel.api.response.UsersRoleScanIdResponse;

/**
 * Screen actions the presenter drives; each open method and check-in success closes the scanner.
 */
public interface BarcodeCaptureView {
    void showProgress2();

    void hideProgress();

    void openWebPage(String url);

    void openInterestInfo(InterestGetIdResponse response);

    void openRoleInfo(UsersRoleScanIdResponse response);

    void onCheckInSuccess();

    void showLoadError();
}
