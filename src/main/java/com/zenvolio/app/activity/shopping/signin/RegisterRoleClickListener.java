/*
 * Click handler for one row of the role choice dialog shown after registering: it closes the
 * dialog and tells the register activity to save a session for the chosen role.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RegisterRoleClickListener implements View.OnClickListener {
    final RegisterRoleTask task;
    final ListDialogBuilder choiceDialog;
    final UserRole role;

    RegisterRoleClickListener(RegisterRoleTask task, ListDialogBuilder choiceDialog, UserRole role) {
        this.task = task;
        this.choiceDialog = choiceDialog;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        choiceDialog.dismiss();
        // The role is the one fixed for this row when RegisterRoleTask built the dialog.
        task.registerListener.activity.saveRoleSession(role);
    }
}
