/*
 * Confirm button of the dialog for deleting one search history entry. It dismisses the dialog and
 * deletes the entry's stored record by its id, rid and iid. It then removes the entry from the
 * adapter, which hides the footer once the list is empty.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryItemConfirmListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextButtonsDialog dialog;
    final HistoryHomePage history;

    ClearHistoryItemConfirmListener(OutdoorSearchActivity activity, TextButtonsDialog textButtonsDialog,
                                    HistoryHomePage historyHomePage) {
        this.searchActivity = activity;
        this.dialog = textButtonsDialog;
        this.history = historyHomePage;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageManager.deleteHistoryPages(history.getId(),
                history.getRid(), history.getIid());
        // The stored record is deleted even when there is no adapter.
        if (searchActivity.historyAdapter != null) {
            searchActivity.historyAdapter.removeHistory(history);
        }
    }
}
