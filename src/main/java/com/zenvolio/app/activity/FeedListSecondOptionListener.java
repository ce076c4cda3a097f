/*
 * Click handler for the second option-dialog entry. It closes the dialog and opens the multi-image
 * picker, passing 9 as its count argument.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class FeedListSecondOptionListener implements View.OnClickListener {
    final FeedListActivity activity;
    final ListDialogBuilder dialog;

    FeedListSecondOptionListener(FeedListActivity feedListActivity, ListDialogBuilder listDialogBuilder) {
        this.activity = feedListActivity;
        this.dialog = listDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Picked images return to FeedListActivity under REQUEST_PICK_IMAGES.
        CommonUtils.startMultiImagePicker(this.activity, 9, FeedListActivity.REQUEST_PICK_IMAGES);
    }
}
