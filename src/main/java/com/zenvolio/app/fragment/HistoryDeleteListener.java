/*
 * Delete icon handler for a history row; it does not delete anything itself but asks the fragment,
 * through the adapter's reference, to confirm deleting that entry.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

class HistoryDeleteListener implements View.OnClickListener {
    final HistoryAdapter2 adapter;
    final HistoryHomePage page;

    HistoryDeleteListener(HistoryAdapter2 adapter,HistoryHomePage page){
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.confirmDeleteHistory(page);
    }
}
