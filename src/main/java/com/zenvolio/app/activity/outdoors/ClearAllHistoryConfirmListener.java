/*
 * Confirm button of the clear-all-history dialog. It closes the dialog and deletes the stored
 * search history matching the current user role, the bound id and the search type. It then empties
 * the on-screen list and hides its footer.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearAllHistoryConfirmListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextButtonsDialog dialog;

    ClearAllHistoryConfirmListener(OutdoorSearchActivity activity, TextButtonsDialog textButtonsDialog) {
        this.searchActivity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageManager.deleteHistoryPage(
                AppApplication.getCurrentUserRole(searchActivity.bindIid).getId(),
                searchActivity.bindIid, searchActivity.searchType);
        // The database rows are deleted even when no adapter exists yet; only the screen update
        // depends on it.
        if (searchActivity.historyAdapter != null) {
            searchActivity.historyAdapter.setItems(null);
            searchActivity.hideHistoryFooter();
        }
    }
}
