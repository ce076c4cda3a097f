/*
 * Dismiss listener attached by CardShareDialog.showDialog; it keeps the owner but does nothing on
 * dismissal.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnDismissListener {
    final CardShareDialog owner;

    ShareDismissListener(CardShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface d) {
    }
}
