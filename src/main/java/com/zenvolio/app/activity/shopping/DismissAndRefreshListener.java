/*
 * Dialog button listener for the footprints screen: it closes the TextButtonsDialog and then
 * rebuilds the footprint list through the activity's initListView.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissAndRefreshListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final GoodsFootprintsActivity activity;

    DismissAndRefreshListener(GoodsFootprintsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.initListView();
    }
}
