/*
 * Handles a square-timeline page in much the same way as the club handler. It ends the refresh,
 * sets the footer by page size, converts supported Feed objects to MyFeed through a JSON round
 * trip and binds them. A load-more page is appended. A refresh saves the page with
 * SaveSquareFeedsTask and drops every existing feed except local and failed-to-send ones. Unlike
 * the club handler, removeFeeds runs only once, before the list is pruned.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.response.FeedsSquareTimelineResponse;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SquareTimelineResponseListener extends MyResponseListener {

    final boolean loadMore;
    final InterestingFeedFragment fragment;

    SquareTimelineResponseListener(InterestingFeedFragment interestingFeedFragment, Context context, boolean loadMore) {
        super(context);
        fragment = interestingFeedFragment;
        this.loadMore = loadMore;
    }

    public void handleResponse(FeedsSquareTimelineResponse response) {
        super.onResponse(response);
        // The empty view is updated only while the notification tip is
        // hidden.
        if (fragment.tipView.getVisibility() == View.GONE)
            fragment.showEmptyView();

        fragment.pullRefreshList.onRefreshComplete();
        if (response.isSuccess()) {
            // Fewer than 10 feeds ends paging. For example, 9 feeds set TheEnd after 500 ms, while
            // 10 or more keep the footer Idle.
            if (response.getFeeds().size() < 10)
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            else
                fragment.footerView.setState(ViewState.Idle);

            Object newFeeds = new ArrayList();
            for (Iterator iterator = response.getFeeds().iterator(); iterator.hasNext(); ) {
                Feed feed = (Feed) iterator.next();
                // Unsupported feed types are dropped, so the list can gain fewer items than the
                // server sent.
                if (fragment.isSupportedType(feed.getFeedType()))
                    ((List) (newFeeds)).add(JsonUtils.fromJson(JsonUtils.toJson(feed), MyFeed.class));
            }
            fragment.bindFeedContents(((List) (newFeeds)), false);
            fragment.removeFeeds(((List) (newFeeds)));
            if (loadMore) {
                fragment.feeds.addAll(((java.util.Collection) (newFeeds)));
            } else {
                SaveSquareFeedsTask task = new SaveSquareFeedsTask(this, (List) newFeeds);
                // The running save task is stored on the fragment, which keeps a handle to it.
                fragment.task = task;
                CommonUtils.executeAsyncTask(task, new Object[0]);
                Iterator iterator1 = fragment.feeds.iterator();
                do {
                    if (!iterator1.hasNext())
                        break;
                    MyFeed existingFeed = (MyFeed) iterator1.next();
                    if (existingFeed.isLocalFeed() || existingFeed.isSendingFailure())
                        continue;
                    iterator1.remove();
                } while (true);
                // Kept local and failed-to-send feeds stay ahead of the new page, because addAll
                // appends to the end.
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
        handleResponse((FeedsSquareTimelineResponse) response);
    }
}
