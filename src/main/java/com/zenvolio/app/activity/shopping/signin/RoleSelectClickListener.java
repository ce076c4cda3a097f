/*
 * Click handler for one entry of the role list built by RoleLoadTask. It dismisses the list
 * dialog, then passes the chosen role to the login activity's saveUserRole.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RoleSelectClickListener implements View.OnClickListener {
    final ListDialogBuilder dialogBuilder;
    final UserRole role;
    final RoleLoadTask task;

    RoleSelectClickListener(RoleLoadTask task, ListDialogBuilder listDialogBuilder, UserRole role) {
        this.task = task;
        this.dialogBuilder = listDialogBuilder;
        this.role = role;
    }

    public void onClick(View v) {
        this.dialogBuilder.dismiss();
        this.task.listener.activity.saveUserRole(this.role);
    }
}
