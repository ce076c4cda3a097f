/*
 * Click handler for a TextButtonsDialog reached through RegisterRoleTask. It dismisses the dialog
 * and opens CreateRoleActivity in first-role mode, passing the logged-in uid and the saved
 * login_username.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleClickListener2 implements View.OnClickListener {
    final RegisterRoleTask task;
    final TextButtonsDialog dialog;

    CreateRoleClickListener2(RegisterRoleTask task, TextButtonsDialog textButtonsDialog) {
        this.task = task;
        this.dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.task.registerListener.activity, CreateRoleActivity.class);
        intent.putExtra("extra_uid", AppApplication.getLoginUserId());
        intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
        intent.putExtra("extra_first_role", true);
        // The result returns to registerListener.activity under
        // ShopKeeperRegisterActivity.REQUEST_CREATE_ROLE. login_username may be null if it was
        // never saved.
        this.task.registerListener.activity.startActivityForResult(intent, ShopKeeperRegisterActivity.REQUEST_CREATE_ROLE);
    }
}
