/*
 * One item of the role-choice list: clicking it closes the list and applies that item's own role
 * through the LoginManager reached via RoleLoginTask and its response listener.
 */
package com.zenvolio.app.login;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class RoleDialogClickListener implements View.OnClickListener {
    final RoleLoginTask owner;
    final ListDialogBuilder dialog;
    final UserRole role;

    RoleDialogClickListener(RoleLoginTask roleLoginTask, ListDialogBuilder listDialogBuilder, UserRole userRole) {
        this.owner = roleLoginTask;
        this.dialog = listDialogBuilder;
        this.role = userRole;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.owner.owner.applyRole(role);
    }
}
