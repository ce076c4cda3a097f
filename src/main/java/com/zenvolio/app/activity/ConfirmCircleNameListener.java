/*
 * Checks the circle name typed into the input dialog when the user confirms. Empty,
 * whitespace-only or too-long input shows a toast at the top and leaves the dialog open.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class ConfirmCircleNameListener implements View.OnClickListener {
    final EditCircleInfoActivity activity;
    final InputDialog dialog;

    ConfirmCircleNameListener(EditCircleInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and the first one that fails picks the message; 11 characters,
        // for example, passes both blank checks and fails the length check. Valid text is passed
        // on untrimmed, after the dialog is dismissed.
        if (dialog.getText().isEmpty()) {
            CommonUtils.showToastAtTop(activity, "请输入圈子名称");
        } else if (dialog.getText().trim().equals("")) {
            CommonUtils.showToastAtTop(activity, "请输入圈子名称");
        } else if (dialog.getText().length() > 10) {
            CommonUtils.showToastAtTop(activity, "昵称输入过长");
        } else {
            dialog.dismiss();
            activity.updateDesc(dialog.getText());
        }
    }
}
