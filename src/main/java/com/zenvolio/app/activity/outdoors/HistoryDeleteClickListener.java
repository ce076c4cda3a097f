package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

/**
 * Delete icon on a history row; the activity asks for confirmation.
 */
class HistoryDeleteClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final HistoryHomePage history;

    HistoryDeleteClickListener(HistoryAdapter historyAdapter, HistoryHomePage historyHomePage) {
        this.adapter = historyAdapter;
        this.history = historyHomePage;
    }

    @Override
    public void onClick(View v) {
        adapter.searchActivity.confirmDeleteHistory(history);
    }
}
