/*
 * Handles a club-timeline page for InterestingFeedFragment. It ends the pull-to-refresh, sets the
 * footer by page size, converts each supported Feed to a MyFeed through a JSON round trip and
 * binds their contents. A load-more page is appended to fragment.feeds. A refresh saves the page
 * in the background with SaveClubFeedsTask, then drops every existing feed from the list except
 * local and failed-to-send ones before appending the new page. onResponse casts the raw object and
 * delegates to handleResponse.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.response.FeedsClubTimelineResponse;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ClubTimelineResponseListener extends MyResponseListener {

  final boolean loadMore;
  final InterestingFeedFragment fragment;

  ClubTimelineResponseListener(InterestingFeedFragment interestingFeedFragment, Context context, boolean loadMore) {
    super(context);
    fragment = interestingFeedFragment;
    this.loadMore = loadMore;
  }

  public void handleResponse(FeedsClubTimelineResponse response) {
    super.onResponse(response);
    fragment.showEmptyView();
    fragment.pullRefreshList.onRefreshComplete();
    if (response.isSuccess()) {
      // Fewer than 10 feeds is taken as the last page. For example, 7 feeds set TheEnd after 500
      // ms, while 10 or more leave the footer Idle for another load.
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
        SaveClubFeedsTask task = new SaveClubFeedsTask(this, (List) newFeeds);
        fragment.task = task;
        CommonUtils.executeAsyncTask(task, new Object[0]);
        Iterator iterator1 = fragment.feeds.iterator();
        do {
          if (!iterator1.hasNext())
            break;
          MyFeed existingFeed = (MyFeed) iterator1.next();
          // Local and failed-to-send feeds are kept through a refresh. Every other feed is removed
          // through the iterator, which avoids a ConcurrentModificationException while looping.
          if (existingFeed.isLocalFeed() || existingFeed.isSendingFailure())
            continue;
          iterator1.remove();
        } while (true);
        // removeFeeds runs a second time here, after pruning and before the new page is appended.
        fragment.removeFeeds(((List) (newFeeds)));
        fragment.feeds.addAll(((java.util.Collection) (newFeeds)));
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
    handleResponse((FeedsClubTimelineResponse) response);
  }
}
