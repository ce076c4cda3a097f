/*
 * Loads the next page of up to 20 notifications from the local store when the footer is clicked.
 * It appends the page to the activity's list and updates hasMore and the right navigation button.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.manager.FeedNotifyManager;

import java.util.List;

class FeedNotifyLoadMoreListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;

    FeedNotifyLoadMoreListener(FeedNotifyCenterActivity feedNotifyCenterActivity) {
        this.activity = feedNotifyCenterActivity;
    }

    @Override
    public void onClick(View view) {
        List<FeedNotifyBean> list;
        // The footer is always removed first, and this listener never adds it back.
        this.activity.listView.removeFooterView(this.activity.footerView);
        if (this.activity.notifications.size() != 0) {
            // Keyset paging that continues from the id of the item at loadedCount - 1. loadedCount
            // must be between 1 and the list size.
            list = FeedNotifyManager.getInstance().getFeedNotifysFrom(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), this.activity.notifications.get(this.activity.loadedCount - 1).getId().longValue(), 20);
        } else {
            // With nothing loaded yet, the first 20 are read.
            list = FeedNotifyManager.getInstance().getFeedNotifys(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), 20);
        }
        if (list == null) {
            // A null result ends paging and leaves the list and adapter untouched.
            this.activity.hasMore = false;
        } else {
            // A page of 20 means more notifications may follow
            if (list.size() < 20) {
                this.activity.hasMore = false;
            } else {
                // For example, a page of 20 keeps hasMore true, while 13 sets it to false.
                this.activity.hasMore = true;
            }
            this.activity.notifications.addAll(list);
            if (this.activity.notifications.size() > 0) {
                this.activity.setNavigationRightEnable(true);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
