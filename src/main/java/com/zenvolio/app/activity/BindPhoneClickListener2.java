/*
 * Click handler on the account info screen that opens the phone-binding screen for a result.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.activity.account.BindPhoneActivity;

class BindPhoneClickListener2 implements View.OnClickListener {
    final AccountInfoActivity activity;

    BindPhoneClickListener2(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    @Override
    public void onClick(View v) {
        // The activity's requestCode field becomes the request code, so the returning result can
        // be matched in that activity.
        this.activity.startActivityForResult(BindPhoneActivity.createIntent(this.activity), this.activity.requestCode);
    }
}
