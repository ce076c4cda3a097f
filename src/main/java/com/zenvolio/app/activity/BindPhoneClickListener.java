/*
 * Click handler on the account info screen that opens ChangeBindPhoneActivity for the bound phone
 * number.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.account.ChangeBindPhoneActivity;

class BindPhoneClickListener implements View.OnClickListener {

    final AccountInfoActivity activity;

    BindPhoneClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeBindPhoneActivity.class);
        // The login name currently shown on screen is passed as the phone number to change.
        intent.putExtra("extra_phone",
                activity.loginNameText.getText().toString());
        // The result comes back to the account activity's onActivityResult, tagged with that
        // activity's requestCode field.
        activity.startActivityForResult(intent,
                activity.requestCode);
    }
}
