package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * One role that is not frozen, in the list shown when the last used role is: it becomes the
 * current role and the login goes on with it.
 */
class LoginRoleSelectListener implements View.OnClickListener {
    final LoginRoleTask task;
    final ListDialogBuilder dialog;
    final UserRole role;

    LoginRoleSelectListener(LoginRoleTask task, ListDialogBuilder dialog, UserRole role) {
        this.task = task;
        this.dialog = dialog;
        this.role = role;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        task.owner.activity.setBindIid(role.getInterestId());
        AppApplication.saveCurrentRole(role);
        task.owner.activity.showProgress();
        task.loadFriends();
    }
}
