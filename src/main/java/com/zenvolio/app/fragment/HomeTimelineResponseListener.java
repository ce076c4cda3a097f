/*
 * Handles a home-timeline page. After ending the refresh it sets the footer by page size, converts
 * each supported Feed to a MyFeed through a JSON round trip and binds their contents. A load-more
 * page is appended to fragment.feeds. A refresh saves the page in the background with
 * SaveHomeFeedsTask and then replaces the whole list, unlike the club and square handlers, which
 * keep local feeds.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.response.FeedsHomeTimelineResponse;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class HomeTimelineResponseListener extends MyResponseListener {

  final boolean loadMore;
  final InterestingFeedFragment fragment;

  HomeTimelineResponseListener(InterestingFeedFragment interestingFeedFragment, Context context, boolean loadMore) {
    super(context);
    fragment = interestingFeedFragment;
    this.loadMore = loadMore;
  }

  public void handleResponse(FeedsHomeTimelineResponse response) {
    super.onResponse(response);
    fragment.showEmptyView();
    fragment.pullRefreshList.onRefreshComplete();
    if (response.isSuccess()) {
      // A page of fewer than 10 feeds marks the end. For example, 4 feeds show TheEnd after 500
      // ms.
      if (response.getFeeds().size() < 10)
        fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
      else
        fragment.footerView.setState(ViewState.Idle);
      Object newFeeds = new ArrayList();
      for (Iterator iterator = response.getFeeds().iterator(); iterator.hasNext(); ) {
        Feed feed = (Feed) iterator.next();
        if (fragment.isSupportedType(feed.getFeedType()))
          ((List) (newFeeds)).add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
      }
      fragment.bindFeedContents(((List) (newFeeds)), false);
      fragment.removeFeeds(((List) (newFeeds)));
      if (loadMore) {
        fragment.feeds.addAll(((java.util.Collection) (newFeeds)));
      } else {
        SaveHomeFeedsTask task = new SaveHomeFeedsTask(this, (List) newFeeds);
        fragment.task = task;
        CommonUtils.executeAsyncTask(task, new Object[0]);
        // Clearing drops every existing item, including local and failed-to-send feeds, before the
        // new page is inserted at index 0.
        fragment.feeds.clear();
        fragment.feeds.addAll(0, ((java.util.Collection) (newFeeds)));
      }
      fragment.adapter.notifyDataSetChanged();
      return;
    } else {
      fragment.footerView.setState(ViewState.Idle);
      return;
    }
  }

  @Override
  public void onResponse(Object response) {
    handleResponse((FeedsHomeTimelineResponse) response);
  }
}
