/*
 * Handles one page of the user's activity list: a refresh replaces the list and updates the
 * matching tab title with the total count, while a load-more appends the page minus items already
 * shown. Both paths update the fragment's page number, page size and footer state.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.response.ActivityGetMyActResponse;
import com.zenvolio.app.activity.MyActivitiesActivityV1;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.List;

class MyActivitiesListener extends MyResponseListener {

    final ActivityListFragment owner;
    final boolean refresh;

    MyActivitiesListener(ActivityListFragment owner, Context context, boolean refresh) {
        super(context);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ActivityGetMyActResponse) response);
    }

    public void handleResponse(ActivityGetMyActResponse res) {
        super.onResponse(res);
        // Runs before any check, so the refresh indicator stops on success and failure alike.
        owner.listView.onRefreshComplete();
        // Only a failed response with no list is dropped; a failed response that still carries a
        // list is handled like a success.
        if (!res.isSuccess() && res.getActivityList() == null) {
            owner.footerView.setState(ViewState.Idle);
        } else {
            // When non-null, this is the response's own list, so removing duplicates below also
            // changes the list held in owner.response.
            final List<ActivityInfo> items = res.getActivityList() != null
                    ? res.getActivityList() : new ArrayList<ActivityInfo>();
            owner.response = res;
            if (refresh) {
                // Page 1 was just loaded, so the next load-more asks for page 2.
                owner.page = 2;
                owner.adapter.setActivities(items);
                // A null list is taken as an empty one before its size is read.
                owner.pageCount = items.size();
                if (owner.getActivity() instanceof MyActivitiesActivityV1) {
                    MyActivitiesActivityV1 mActivity = (MyActivitiesActivityV1) owner.getActivity();
                    if (owner.activityType == 1) {
                        mActivity.setTabTitle(0, "发起的(" + res.getTotalRecord() + ")");
                    } else {
                        mActivity.setTabTitle(1, "参加的(" + res.getTotalRecord() + ")");
                    }
                }

            } else {
                owner.page++;
                // Counted before duplicates are removed, so the end test below sees the full page
                // size.
                owner.pageCount = items.size();
                // Collects new items whose id matches one already in the adapter; for example, 10
                // new items with 3 already shown leave 7 to append.
                List<ActivityInfo> dulist = new ArrayList<ActivityInfo>();
                for (ActivityInfo nai : items)
                    for (ActivityInfo hai : owner.adapter.getActivities())
                        if (nai.getId() == hai.getId()) {
                            dulist.add(nai);
                            break;
                        }
                items.removeAll(dulist);
                owner.adapter.addActivities(items);
            }
            // Fewer than 10 items marks the last page: 7 items show the end state after 500 ms,
            // while exactly 10 leave the footer idle for another load.
            if (owner.pageCount < 10) {
                owner.footerView.setStateDelayed(ViewState.TheEnd, 500);
            } else {
                owner.footerView.setState(ViewState.Idle);
            }
            owner.adapter.notifyDataSetChanged();
        }
    }
}
