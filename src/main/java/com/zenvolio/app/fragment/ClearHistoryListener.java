/*
 * Click handler that closes the given dialog and deletes stored history pages keyed by the current
 * user role's id and interest id, with 0 as third argument as the load task uses. It then empties
 * the history adapter and removes the list footer.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryListener implements View.OnClickListener {
    final GoodsSearchFragment fragment;
    final TextButtonsDialog dialog;

    ClearHistoryListener(GoodsSearchFragment fragment, TextButtonsDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageManager.deleteHistoryPage(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), AppApplication.getCurrentUserRole((fragment.activity).getBindIid()).getInterestId(), 0);
        if(fragment.historyAdapter!=null){
            fragment.historyAdapter.setItems(null);
            fragment.removeFooterView();
        }
    }
}
