/*
 * Loads cached feeds for the current role and tab from FeedManager on a background thread. On the
 * main thread it then replaces the fragment's list with them and refreshes the adapter. A null
 * result leaves the list as it was.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.manager.FeedManager;

import java.util.List;

class LoadLocalFeedsTask extends AsyncTask<Object,Object,Object> {
    final InterestingFeedFragment fragment;

    LoadLocalFeedsTask(InterestingFeedFragment interestingFeedFragment) {
        super();
        fragment = interestingFeedFragment;
    }

    protected List<MyFeed> loadFeeds(Object params[]) {
        // Inside a FeedListActivity whose feed id differs from the current role id, tab 2 reads no
        // cache and returns null.
        if ((fragment.activity instanceof FeedListActivity) && ((FeedListActivity)fragment.activity).getFeedId() != AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId().longValue() && fragment.tabType == 2)
            return null;
        else
            return FeedManager.getFeedListByRoleId(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId().longValue(), fragment.tabType);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadFeeds(params);
    }

    protected void showFeeds(List<MyFeed> list) {
        if (list != null) {
            fragment.feeds.clear();
            fragment.bindFeedContents(list, true);
            fragment.adapter.notifyDataSetChanged();
        }
        // The empty view is shown only after hasLoaded is set and the list is still empty.
        if (fragment.feeds.size() == 0 && fragment.hasLoaded)
            fragment.showEmptyView();
    }

    @Override
    protected void onPostExecute(Object result) {
        showFeeds((List<MyFeed>)result);
    }
}
