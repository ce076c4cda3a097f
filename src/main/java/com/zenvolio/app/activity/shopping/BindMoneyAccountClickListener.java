/*
 * On click, shows a TextButtonsDialog over BindThreeMoneyAccountActivity with an alert title and a
 * single add-account button whose AddAccountDialogListener closes the same dialog.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

class BindMoneyAccountClickListener implements android.view.View.OnClickListener {
    final BindThreeMoneyAccountActivity activity;
    BindMoneyAccountClickListener(BindThreeMoneyAccountActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // show returns the dialog, so the title and button are added after it is already
        // displayed.
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitleText(activity.getString(R.string.bind_account_alert));
        dialog.addTextButton(activity.getString(R.string.add_account), new AddAccountDialogListener(this,dialog));
    }

}
