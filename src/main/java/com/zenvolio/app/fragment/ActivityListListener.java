/*
 * Applies an activity-list page to ActivityListFragment2. It attaches the empty view and ends the
 * refresh. It then either replaces the adapter's data (init) or appends only activities whose ids
 * are not already listed. It sets the footer to the end state when fewer than 10 came back.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.response.ActivityGetMyActV2Response;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;
import java.util.List;

class ActivityListListener extends MyResponseListener<ActivityGetMyActV2Response> {

    final ActivityListFragment2 fragment;
    final boolean init;

    ActivityListListener(ActivityListFragment2 fragment, Context context, boolean init) {
        super(context);
        this.fragment = fragment;
        this.init = init;
    }

    @Override
    public void onResponse(ActivityGetMyActV2Response response) {
        super.onResponse(response);
        fragment.listView.setEmptyView(fragment.emptyView);
        fragment.listView.onRefreshComplete();
        // Data is used whenever a list is present, even when isSuccess is false. A null list
        // goes to the else branch.
        if (response.getActivityList() != null) {
            List<ActivityInfo> newActivityList = response.getActivityList();
            int responseSize;
            if (init) {
                //刷新
                fragment.pageIndex = 2;
                fragment.adapter.setActivities(newActivityList);
                responseSize = newActivityList.size();
            } else {
                fragment.pageIndex++;
                // The size is taken before duplicates are removed, so the end check uses the raw
                // page size. Example: 10 returned with 3 already listed appends 7 but keeps the
                // footer idle.
                responseSize = newActivityList.size();
                List<ActivityInfo> tempList = new ArrayList<>();
                for (ActivityInfo newActivity : newActivityList) {
                    for (ActivityInfo oldActivity : fragment.adapter.getActivities()) {
                        if (newActivity.getId() == oldActivity.getId()) {
                            tempList.add(newActivity);
                            break;
                        }
                    }
                }
                // removeAll works on the response's own list, so the duplicates are dropped from
                // it before it is appended.
                newActivityList.removeAll(tempList);
                fragment.adapter.addActivities(newActivityList);
            }
            if (responseSize < 10) {
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            } else {
                fragment.footerView.setState(ViewState.Idle);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.footerView.setState(ViewState.Idle);
        }
    }
}
