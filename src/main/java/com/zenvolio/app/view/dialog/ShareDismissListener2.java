/*
 * Dismiss listener that ShareDialog.show attaches to each popup; it holds that ShareDialog and its
 * onDismiss takes no action.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class ShareDismissListener2 implements DialogInterface.OnDismissListener {
    final ShareDialog shareDialog;

    ShareDismissListener2(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
