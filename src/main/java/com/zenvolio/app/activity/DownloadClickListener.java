/*
 * Click handler that starts an APK download from the settings activity's current version info and
 * then closes the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.ApkDownloader;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DownloadClickListener implements View.OnClickListener {
    final SystemSettingActivity activity;
    final TextButtonsDialog dialog;

    DownloadClickListener(SystemSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // versionInfo is filled in by VersionCheckResponseListener when the server reports an
        // update, so this click relies on that reply having arrived first.
        ApkDownloader.getInstance().downloadApk(
                activity.versionInfo.getDownload());
        dialog.dismiss();
    }
}
