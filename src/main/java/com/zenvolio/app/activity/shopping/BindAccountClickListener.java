/*
 * Click listener that shows a TextButtonsDialog over the bind-account activity, titled with the
 * bind-account alert text and offering a single confirm button.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

class BindAccountClickListener implements View.OnClickListener {

    final BindThreeMoneyAccountActivity activity;

    BindAccountClickListener(BindThreeMoneyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitleText(activity.getString(R.string.bind_account_alert));
        // The button's listener gets both this listener and the dialog, so it can act on that
        // dialog.
        dialog.addTextButton(activity.getString(R.string.sure), new DialogDismissClickListener(this, dialog));
    }
}
