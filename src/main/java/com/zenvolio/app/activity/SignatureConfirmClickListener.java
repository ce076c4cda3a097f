/*
 * Saves a signature typed in the input dialog. Text longer than 15 characters shows a warning at
 * the top and keeps the dialog open, so 16 characters are refused and 15 are accepted. Otherwise
 * the dialog closes and the text goes to updateRoleInfo as its last argument.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class SignatureConfirmClickListener implements View.OnClickListener {

    final EditUserInfoActivity activity;
    final InputDialog dialog;

    SignatureConfirmClickListener(EditUserInfoActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getText().length() > 15) {
            CommonUtils.showToastAtTop(activity, "签名输入过长");
        } else {
            dialog.dismiss();
            activity.updateRoleInfo(activity.roleId, activity.roleIds, null, null, null, 0, dialog.getText());
        }
    }
}
