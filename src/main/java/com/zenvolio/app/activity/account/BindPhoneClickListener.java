/*
 * Opens the change-phone flow by starting BindPhoneActivity's change intent for a result under
 * REQUEST_CHANGE, so the outcome comes back to ChangeBindPhoneActivity's result handling.
 */
package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {
    final ChangeBindPhoneActivity activity;

    BindPhoneClickListener(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = BindPhoneActivity.createChangeIntent(activity);
        activity.startActivityForResult(intent, ChangeBindPhoneActivity.REQUEST_CHANGE);
    }
}
