/*
 * Click handler for a dialog entry that passes its stored path to the fragment's
 * shareToConversation. It then dismisses the dialog and has the fragment's activity hide the
 * status and navigation bars again.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

class DeleteImageClickListener implements View.OnClickListener {

    final String path;
    final ImagePageFragment fragment;
    final ListDialogBuilder dialog;

    DeleteImageClickListener(ImagePageFragment fragment, String path,
                             ListDialogBuilder dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.shareToConversation(path);
        dialog.dismiss();
        fragment.activity.hideStatusBarAndNavigationBar();
    }
}
