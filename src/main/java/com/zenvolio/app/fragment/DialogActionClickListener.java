/*
 * Launches the crop image picker for the profile fragment with the arguments 6, 5 and 8, then
 * dismisses the list dialog this listener belongs to.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class DialogActionClickListener implements View.OnClickListener {
    final ProfileFragment owner;
    final ListDialogBuilder dialog;

    DialogActionClickListener(ProfileFragment owner, ListDialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.startCropImagePicker(owner, 6, 5, 8);
        dialog.dismiss();
    }
}
