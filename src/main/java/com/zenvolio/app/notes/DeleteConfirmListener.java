/*
 * Confirm button of the delete-draft dialog. It starts a background delete of the draft at the
 * stored position, closes the dialog, and removes that draft from the adapter's list with an
 * item-removed notification.
 */
package com.zenvolio.app.notes;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final NoteDraftLongClickListener listener;
    final int position;
    final TextButtonsDialog dialog;

    DeleteConfirmListener(NoteDraftLongClickListener listener, int position, TextButtonsDialog dialog) {
        this.listener = listener;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The task has to be constructed before the list removal below, because its constructor
        // reads the draft id from drafts at this position.
        CommonUtils.executeAsyncTask(new DeleteDraftTask(this));
        dialog.dismiss();

        listener.holder.owner.drafts.remove(position);
        listener.holder.owner.notifyItemRemoved(position);
        // Once the last draft is gone the fragment's empty-state method showEmptyView() is called.
        if (listener.holder.owner.drafts.size() == 0) {
            listener.holder.owner.fragment.showEmptyView();
        }
    }
}
