/*
 * Loads search history on a background thread and hands it to SearchFragment on the main thread.
 * doInBackground queries HistoryHomePageManager with the current role id, the bind id and 0L, and
 * onPostExecute routes the result to showHistory. The footer is shown and the adapter filled only
 * when an adapter exists and the result is non-empty, so an empty or null result leaves the list
 * untouched.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;

import java.util.List;

class HistoryLoadTask extends AsyncTask<Object, Object, List<HistoryHomePage>> {

    final SearchFragment outer;

    HistoryLoadTask(SearchFragment outer) {
        this.outer = outer;
    }

    protected List<HistoryHomePage> loadHistory(Object[] objects) {
        return HistoryHomePageManager.getHistoryPages(AppApplication.getCurrentUserRole(outer.activity.getBindIid()).getId(),
                outer.activity.getBindIid(), 0L);
    }

    protected void showHistory(List<HistoryHomePage> result) {
        super.onPostExecute(result);
        if (outer.historyAdapter != null && result != null && result.size() > 0) {
            outer.showFooter();
            outer.historyAdapter.setHistory(result);
        }
    }

    @Override
    protected List<HistoryHomePage> doInBackground(Object[] params) {
        return loadHistory(params);
    }

    @Override
    protected void onPostExecute(List<HistoryHomePage> result) {
        showHistory(result);
    }
}
