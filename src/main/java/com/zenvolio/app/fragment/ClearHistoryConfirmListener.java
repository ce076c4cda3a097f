/*
 * Confirm-button listener for the clear-all-history dialog: it dismisses the dialog, deletes the
 * current role's stored history pages, then empties the fragment's history list.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.List;

class ClearHistoryConfirmListener implements View.OnClickListener {

    final SearchFragment owner;
    final TextButtonsDialog dialog;

    ClearHistoryConfirmListener(SearchFragment owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Rows are matched by the current role's id and interest id, with the same trailing 0 that
        // SearchFragment passes to saveHistoryPage.
        HistoryHomePageManager.deleteHistoryPages(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(),
                AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getInterestId(), 0);
        // The null check skips only the view update; the database rows are already deleted by
        // then.
        if (owner.historyAdapter != null) {
            owner.historyAdapter.setHistory((List) null);
            // The footer holds the clear-all text, so it is removed once the list is empty.
            owner.hideFooter();
        }
    }
}
