/*
 * Attached by CollectLongClickListener as the dismiss listener of its delete dialog; dismissing
 * the dialog triggers no further action here.
 */
package com.zenvolio.app.activity;

import android.content.DialogInterface;

class CollectDialogDismissListener implements DialogInterface.OnDismissListener {

    final CollectLongClickListener listener;

    CollectDialogDismissListener(CollectLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
