/*
 * Lets the user pick one of the existing roles from a dialog list. The clicked position indexes
 * the list given at construction, that role is applied to CreateRoleActivity, and the dialog
 * closes.
 */
package com.zenvolio.app.activity.account;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.CustomDialog;

import java.util.ArrayList;

class RoleItemClickListener implements AdapterView.OnItemClickListener {
    final CreateRoleActivity activity;
    final CustomDialog dialog;
    final ArrayList roles;

    RoleItemClickListener(CreateRoleActivity createRoleActivity, ArrayList roles, CustomDialog dialog) {
        this.activity = createRoleActivity;
        this.roles = roles;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list is raw, so this cast assumes it holds only UserRole items in the same order as
        // the adapter shows them.
        UserRole userRole = (UserRole) roles.get(position);
        activity.applyRole(userRole);
        dialog.dismiss();
    }
}
