package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "Follow all" of the welcome dialog: closes it and follows the recommended people.
 */
class WelcomeFollowClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    WelcomeFollowClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.followSelectedRoles();
    }
}
