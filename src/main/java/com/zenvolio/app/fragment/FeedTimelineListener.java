/*
 * Applies a timeline response to InterestingFeedFragment. Feeds of supported types are converted
 * to MyFeed by a JSON round trip, prepared with bindFeedContents, and passed to removeFeeds before
 * being added. With refresh true they are appended. Otherwise they replace the whole list, and
 * when the host is a FeedListActivity showing the current role's own id, the page is also saved
 * through SaveFeedsTask.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.response.FeedsUserTimelineResponse;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.List;

class FeedTimelineListener extends MyResponseListener<FeedsUserTimelineResponse> {

    final InterestingFeedFragment fragment;
    final boolean refresh;

    FeedTimelineListener(InterestingFeedFragment fragment, Context context, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(FeedsUserTimelineResponse response) {
        super.onResponse(response);
        fragment.showEmptyView();
        fragment.pullRefreshList.onRefreshComplete();
        if (response.isSuccess()) {
            // The end check counts every returned feed, including unsupported types dropped below.
            // Example: 10 feeds with 2 unsupported show 8 but leave the footer idle.
            if (response.getFeeds().size() < 10) {
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            } else {
                fragment.footerView.setState(ViewState.Idle);
            }
            List<MyFeed> myFeeds = new ArrayList<>();
            for (Feed feed : response.getFeeds()) {
                if (fragment.isSupportedType(feed.getFeedType())) {
                    myFeeds.add(
                            JsonUtils.<MyFeed>fromJson(JsonUtils.toJson(feed), MyFeed.class));
                }
            }
            fragment.bindFeedContents(myFeeds, false);
            fragment.removeFeeds(myFeeds);
            if (refresh) {
                fragment.feeds.addAll(myFeeds);
            } else {
                if (fragment.activity instanceof FeedListActivity
                        && ((FeedListActivity) fragment.activity).getFeedId()
                        == AppApplication.getCurrentUserRole(fragment.activity.getBindIid())
                        .getId()) {
                    // The task is kept in fragment.task; SaveFeedsTask reaches the fragment
                    // through this listener.
                    fragment.task = new SaveFeedsTask(this, myFeeds);
                    CommonUtils.executeAsyncTask(fragment.task);
                }
                // Cleared and then filled, so after a non-refresh load the list holds only this
                // page.
                fragment.feeds.clear();
                fragment.feeds.addAll(0, myFeeds);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.footerView.setState(ViewState.Idle);
        }
    }
}
