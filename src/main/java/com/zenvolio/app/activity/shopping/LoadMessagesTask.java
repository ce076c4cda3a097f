/*
 * Loads the first page for a BusinessMessageActivity: progress is shown before the query, up to 10
 * rows of the activity's category are read in the background with cursor 0, and the result is
 * applied on the main thread.
 */
package com.zenvolio.app.activity.shopping;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.manager.BusinessMessageManager;

import java.util.List;

class LoadMessagesTask extends AsyncTask<Void, Void, List<BusinessMessage>> {

    BusinessMessageActivity activity;

    public LoadMessagesTask(BusinessMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    protected List<BusinessMessage> queryMessages(Void... params) {
        return BusinessMessageManager
                .queryBusinessMessages(activity.userId, activity.initListView(), 10, 0);
    }

    protected void onLoadResult(List<BusinessMessage> result) {
        super.onPostExecute(result);
        activity.dismissProgress();
        if (result != null && result.size() > 0) {
            // The last row's time becomes the cursor for the next page request.
            activity.lastTime = result.get(result.size() - 1).getTime();
            activity.adapter.setItems(result);
            activity.adapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows the empty view instead; updateFooter then decides
            // whether paging continues.
            activity.listView.setEmptyView(activity.emptyView);
        }

        activity.updateFooter(result);
    }

    @Override
    protected List<BusinessMessage> doInBackground(Void... params) {
        return queryMessages(params);
    }

    @Override
    protected void onPostExecute(List<BusinessMessage> result) {
        onLoadResult(result);
    }
}
