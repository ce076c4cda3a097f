/*
 * Applies a page of activities from the server to the event fragment. Page 1 clears the
 * activities, replaces the banners and header, and starts a task that rewrites the cache with that
 * page. Each success then increments pageNumber, merges the new items by id and refreshes the
 * adapter. The footer goes idle after a full page of 10 and to the end state otherwise, and the
 * empty view shows only when activities, banners and the comment notice are all absent.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.response.ActivityGetGfActListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.List;

class EventListResponseListener extends MyResponseListener {
    final EventFragment fragment;

    EventListResponseListener(EventFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleResponse(ActivityGetGfActListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if(response.isSuccess()) {
            // Page 1 rebuilds the list from scratch, so an empty response leaves an empty list and
            // a hidden banner.
            if(fragment.pageNumber == 1) {
                fragment.activities.clear();
                final List<ActivityInfo> activityList = response.getActivityList();
                if (fragment.banners != null) {
                    fragment.banners.clear();
                }
                if (response.getBanners() != null) {
                    // A null banner list in the response keeps the old list, which is now empty.
                    fragment.banners = response.getBanners();
                }
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.setBannerVisible(true);
                    // The divider between the banners and the list shows only when this page also
                    // has activities.
                    if (activityList != null && activityList.size() > 0) {
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    } else {
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    }
                    fragment.headerView.startAutoPlay();
                } else {
                    fragment.headerView.setAdvs(fragment.banners);
                    fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    fragment.headerView.setBannerVisible(false);
                }

                // Caches the raw page-1 list rather than the merged list; storing the task as
                // clearTask lets onDestroy cancel it.
                CommonUtils.executeAsyncTask(fragment.clearTask = new CacheEventsTask(this, activityList));
            }

            // Incremented before the merge: after page 1 succeeds, the next request asks for page
            // 2. A failed result leaves it unchanged, so the same page is requested again.
            fragment.pageNumber++;
            if (response.getActivityList() != null) {
                fragment.mergeActivities(response.getActivityList());
            }
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.activities.size() == 0 && fragment.banners.size() == 0&&fragment.headerView.getllCommentNofityVisible()==View.GONE) {
                fragment.emptyView2.setVisibility(View.VISIBLE);
                fragment.showEmptyView("暂时没有活动");
            } else {
                if (fragment.emptyView != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyView2.setVisibility(View.GONE);
            }

            // A page shorter than 10, e.g. 7 items, marks the end after 500 ms; exactly 10 leaves
            // loading possible even if no more items exist.
            if (response.getActivityList() != null && response.getActivityList().size() >= 10) {
                fragment.loadingView.setState(ViewState.Idle);
            } else {
                fragment.loadingView.setStateDelayed(ViewState.TheEnd, 500);
            }
        } else {
            // A failed result leaves the lists as they are and sets the footer idle, so scrolling
            // to the end can request the page again.
            fragment.loadingView.setState(ViewState.Idle);
            if (fragment.activities.size() == 0 && fragment.banners.size() == 0&&fragment.headerView.getllCommentNofityVisible()==View.GONE) {
                fragment.showEmptyView("暂时没有活动");
                fragment.emptyView2.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyView2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ActivityGetGfActListResponse) response);
    }
}
