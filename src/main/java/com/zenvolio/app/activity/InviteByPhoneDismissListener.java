/*
 * Click handler that dismisses the dialog it was constructed with and does nothing else.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

class InviteByPhoneDismissListener implements View.OnClickListener {

    final InviteByPhoneActivity activity;
    final Dialog dialog;

    InviteByPhoneDismissListener(InviteByPhoneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
