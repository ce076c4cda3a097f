/*
 * Checks the nickname typed into the input dialog when the user confirms. Valid text closes the
 * dialog and is sent through updateRoleInfo for the activity's current role and role ids. Invalid
 * text keeps the dialog open and shows a toast at the top.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class NicknameConfirmListener implements View.OnClickListener {

    final EditUserInfoActivity activity;

    final InputDialog dialog;

    final String inputText;

    NicknameConfirmListener(EditUserInfoActivity activity, InputDialog dialog, String inputText) {
        this.activity = activity;
        this.dialog = dialog;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getText().isEmpty()) {
            CommonUtils.showToastAtTop(activity, "请输入昵称");
        } else if (dialog.getText().trim().equals("")) {
            CommonUtils.showToastAtTop(activity, "昵称输入不规范");
        } else if (dialog.getText().startsWith(" ") || dialog.getText().startsWith("\u3000")) {
            CommonUtils.showToastAtTop(activity, "昵称输入不规范");
        } else if (dialog.getText().endsWith(" ") || dialog.getText().endsWith("\u3000")) {
            CommonUtils.showToastAtTop(activity, "昵称输入不规范");
        } else if (dialog.getText().length() > 10) {
            CommonUtils.showToastAtTop(activity, "昵称输入过长");
        } else {
            dialog.dismiss();
            // Only the nickname argument carries a value; the other slots get null or 0.
            activity.updateRoleInfo(activity.roleId, activity.roleIds, null, null,
                    dialog.getText(), 0, null);
        }
    }
}
