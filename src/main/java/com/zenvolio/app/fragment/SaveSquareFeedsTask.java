/*
 * Writes a page of square feeds to FeedManager on a background thread, keyed by the current role
 * id and the fragment's tabType. onPostExecute only runs the base handling.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedManager;

import java.util.List;

class SaveSquareFeedsTask extends AsyncTask<Object,Object,Object> {

  final List feeds;
  final SquareTimelineResponseListener listener;

  SaveSquareFeedsTask(SquareTimelineResponseListener squareTimelineResponseListener, List list) {
    super();
    listener = squareTimelineResponseListener;
    feeds = list;
  }

  protected Void saveFeeds(Object params[]) {
    // The role and the tab are read when the task runs, not when it is created.
    FeedManager.saveFeedList(feeds, AppApplication.getCurrentUserRole(listener.fragment.activity.getBindIid()).getId().longValue(), listener.fragment.tabType);
    return null;
  }

  protected void finishSave(Void result) {
    super.onPostExecute(result);
  }

  @Override
  protected Object doInBackground(Object params[]) {
    return saveFeeds(params);
  }

  @Override
  protected void onPostExecute(Object result) {
    finishSave((Void) result);
  }
}
