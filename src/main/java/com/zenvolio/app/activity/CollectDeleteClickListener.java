/*
 * Handles a tap on the delete option of the long-press dialog: it closes the dialog and asks
 * CollectActivity to delete the collect at the pressed position.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.view.View;

class CollectDeleteClickListener implements View.OnClickListener {

    final CollectLongClickListener listener;
    final Dialog dialog;
    final int position;

    CollectDeleteClickListener(CollectLongClickListener listener, Dialog dialog, int position) {
        this.listener = listener;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The collect is looked up by the captured position only now, at tap time.
        listener.activity.deleteCollect(listener.activity.collects.get(position));
    }
}
