/*
 * Confirm button for deleting one history entry: it closes the dialog and deletes the stored pages
 * matching the entry's id, rid and iid. It then removes the entry from the history adapter, which
 * also drops the footer if no entries remain.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class HistoryConfirmListener implements View.OnClickListener {
    final GoodsSearchFragment fragment;

    final TextButtonsDialog dialog;

    final HistoryHomePage page;

    HistoryConfirmListener(GoodsSearchFragment fragment, TextButtonsDialog dialog,
                           HistoryHomePage page){
        this.fragment = fragment;
        this.dialog = dialog;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageManager.deleteHistoryPages(page.getId(), page.getRid(), page.getIid());
        if(fragment.historyAdapter!=null){
            fragment.historyAdapter.removeHistory(page);
        }
    }
}
