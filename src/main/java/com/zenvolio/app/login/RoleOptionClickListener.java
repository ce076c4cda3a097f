/*
 * Click handler for one role in the role list. It closes the list and makes the chosen role
 * current through QqLoginManager.applyRole, which then loads that role's friends.
 */
package com.zenvolio.app.login;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RoleOptionClickListener implements View.OnClickListener {
    final RoleSelectTask owner;
    final ListDialogBuilder dialog;
    final UserRole role;

    RoleOptionClickListener(RoleSelectTask task, ListDialogBuilder listDialogBuilder, UserRole userRole) {
        owner = task;
        dialog = listDialogBuilder;
        role = userRole;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.owner.owner.applyRole(role);
    }
}
