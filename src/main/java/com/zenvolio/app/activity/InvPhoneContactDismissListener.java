/*
 * Click handler that dismisses the dialog it was constructed with and does nothing else.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

class InvPhoneContactDismissListener implements View.OnClickListener {

    final InvPhoneContactActivity activity;
    final Dialog dialog;

    InvPhoneContactDismissListener(InvPhoneContactActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
