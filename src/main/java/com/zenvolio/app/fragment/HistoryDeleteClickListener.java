/*
 * Handles a tap on a history row's delete icon by passing that row's entry to
 * showDeleteHistoryDialog on the adapter's SearchFragment, instead of deleting it here.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

class HistoryDeleteClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;

    final HistoryHomePage page;

    HistoryDeleteClickListener(HistoryAdapter adapter, HistoryHomePage page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        adapter.outer.showDeleteHistoryDialog(page);
    }
}
