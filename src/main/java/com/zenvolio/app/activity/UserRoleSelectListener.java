/*
 * When a row in the role dialog is tapped, copies that role's avatar path, nickname, sex and
 * signature onto the activity's current role through updateRoleInfo, then closes the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.view.dialog.CustomDialog;

import java.util.ArrayList;

class UserRoleSelectListener implements AdapterView.OnItemClickListener {

    final EditUserInfoActivity activity;
    final ArrayList roles;
    final CustomDialog dialog;

    UserRoleSelectListener(EditUserInfoActivity activity, ArrayList roles, CustomDialog dialog) {
        this.activity = activity;
        this.roles = roles;
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // roles is a raw list; the entry at the tapped position must be a UserRole or the cast
        // throws.
        UserRole role = (UserRole) roles.get(position);
        activity.updateRoleInfo(activity.roleId, activity.roleIds, role.getImgPath(), null,
                role.getNickname(), role.getSex(), role.getSignature());
        dialog.dismiss();
    }
}
