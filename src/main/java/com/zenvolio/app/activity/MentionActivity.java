package com.zenvolio.app.activity;

import android.os.Bundle;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

/**
 * Tells the user that the account has logged in on another device, in a dialog that neither Back
 * nor a touch outside closes; confirming closes this screen and opens the login page.
 */
public class MentionActivity extends BaseActivity {

    private TextButtonsDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtil.putBoolean("is_login_on_other_device", false);
        dialog = new TextButtonsDialog().show(this);
        dialog.setCancelable(false);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setKeyListener(new MentionKeyListener(this));
        dialog.setTitleText(getString(R.string.login_on_other_device));
        dialog.addTextButton(getString(R.string.ok), new MentionConfirmListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
