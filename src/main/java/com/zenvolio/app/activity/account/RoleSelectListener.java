/*
 * One item of the frozen-role chooser built by LoginRoleTask. A tap dismisses the chooser and
 * passes the chosen unfrozen role, together with the login activity, to
 * WithoutVerificationCodeRegisterActivity.saveUserInfo.
 */
package com.zenvolio.app.activity.account;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RoleSelectListener implements View.OnClickListener {
    final LoginRoleTask task;
    final ListDialogBuilder dialog;
    final UserRole role;

    RoleSelectListener(LoginRoleTask task, ListDialogBuilder dialog, UserRole userRole) {
        this.task = task;
        this.dialog = dialog;
        this.role = userRole;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        WithoutVerificationCodeRegisterActivity.saveUserInfo(task.owner.activity, role);
    }
}
