/*
 * Loads the search history for the current user role, bound id and search type on a background
 * thread. It then hands the list to the adapter in onPostExecute. doInBackground and onPostExecute
 * only forward to loadHistory and showHistory, which hold the real work.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;

import java.util.List;

class HistorySearchTask extends AsyncTask {

    final OutdoorSearchActivity searchActivity;

    HistorySearchTask(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    protected List<HistoryHomePage> loadHistory(Object... params) {
        return HistoryHomePageManager.getHistoryPages(
                AppApplication.getCurrentUserRole(searchActivity.bindIid).getId(),
                searchActivity.bindIid, searchActivity.searchType);
    }

    /**
     * A non-empty list shows the footer. An empty or null list still replaces the adapter's items,
     * so old rows are cleared, but the footer is left as it was.
     */
    protected void showHistory(List<HistoryHomePage> historyList) {
        super.onPostExecute(historyList);
        if (historyList != null) {
            if (historyList != null && historyList.size() > 0) {
                searchActivity.showHistoryFooter();
            }
            if (searchActivity.historyAdapter != null) {
                searchActivity.historyAdapter.setItems(historyList);
            }
        } else {
            if (searchActivity.historyAdapter != null) {
                searchActivity.historyAdapter.setItems(historyList);
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadHistory(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showHistory((List) o);
    }
}
