/*
 * Delete-button listener for one history row's confirm dialog: it dismisses the dialog, removes
 * that row from the database, then removes it from the list.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteHistoryClickListener implements View.OnClickListener {

    final SearchFragment owner;
    final TextButtonsDialog dialog;
    final HistoryHomePage obj;

    DeleteHistoryClickListener(SearchFragment owner, TextButtonsDialog dialog, HistoryHomePage obj) {
        this.owner = owner;
        this.dialog = dialog;
        this.obj = obj;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The row is identified by its id together with its rid and iid.
        HistoryHomePageManager.deleteHistoryPage(obj.getId(),
                obj.getRid(), obj.getIid());
        // The database delete still happens when the adapter is missing.
        if (owner.historyAdapter != null) {
            owner.historyAdapter.removeItem(obj);
        }
    }
}
