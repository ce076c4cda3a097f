/*
 * Loads the current user role's history pages on a background thread and hands them to the search
 * fragment. doInBackground queries by role id and interest id with 0 as third argument.
 * onPostExecute runs on the main thread and adds the footer and sets the adapter items only when
 * the list is non-empty and the adapter exists.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;

import java.util.List;

class HistoryLoadTask2 extends AsyncTask {
    final GoodsSearchFragment fragment;

    HistoryLoadTask2(GoodsSearchFragment fragment){
        this.fragment = fragment;
    }

    protected List<HistoryHomePage> loadHistory(Object[] param) {
        return HistoryHomePageManager.getHistoryPages(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), AppApplication.getCurrentUserRole((fragment.activity).getBindIid()).getInterestId(), 0);
    }

    protected void onHistoryLoaded(List link) {
        super.onPostExecute(link);
        if(link!=null&&fragment.historyAdapter!=null){
            List<HistoryHomePage> historyHomePages = link;
            if(historyHomePages!=null){
                if(historyHomePages.size()>0){
                    fragment.addFooterView();
                    fragment.historyAdapter.setItems(historyHomePages);
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHistory(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onHistoryLoaded((List)o);
    }
}
