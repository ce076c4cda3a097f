/*
 * Click handler that closes the TextButtonsDialog it was built with and does nothing else, so
 * ChooseConversationActivity stays open with its state unchanged.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ChooseDismissListener implements View.OnClickListener {
    final ChooseConversationActivity chooseActivity;
    final TextButtonsDialog dialog;

    ChooseDismissListener(ChooseConversationActivity chooseActivity, TextButtonsDialog dialog) {
        this.chooseActivity = chooseActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
