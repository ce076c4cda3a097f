/*
 * Back-button handler for DownLoadGoodsImageActivity that dismisses the activity's save dialog and
 * then finishes the activity.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DownLoadGoodsImageActivity activity;

    BackClickListener(DownLoadGoodsImageActivity downLoadGoodsImageActivity) {
        super();
        activity = downLoadGoodsImageActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        activity.saveDialog.dismiss();
        activity.finish();
    }
}
