/*
 * Fetches the next page for a BusinessMessageActivity, querying up to 10 rows of its category with
 * the given time as the cursor, then appends them on the main thread.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.manager.BusinessMessageManager;

import java.util.List;

class LoadMoreMessagesTask extends AsyncTask<Void, Void, List<BusinessMessage>> {

    BusinessMessageActivity activity;

    long time;

    public LoadMoreMessagesTask(BusinessMessageActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }


    protected List<BusinessMessage> queryMessages(Void... params) {
        return BusinessMessageManager
                .queryBusinessMessages(activity.userId, activity.initListView(), 10, time);
    }

    protected void onLoadMoreResult(List<BusinessMessage> result) {
        super.onPostExecute(result);
        if(result != null && result.size() > 0){
            activity.adapter.appendItems(result);
            activity.adapter.notifyDataSetChanged();
            // The cursor moves only when rows came back, so an empty page leaves lastTime
            // unchanged; updateFooter still runs to take the footer out of Loading.
            activity.lastTime = result.get(result.size() - 1).getTime();
        }
        activity.updateFooter(result);
    }

    @Override
    protected List<BusinessMessage> doInBackground(Void... params) {
        return queryMessages(params);
    }

    @Override
    protected void onPostExecute(List<BusinessMessage> result) {
        onLoadMoreResult(result);
    }
}
