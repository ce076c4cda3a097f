/*
 * Handles one page of the activity join list. It appends the returned items to the activity's
 * list, refreshes the adapter, and sets the footer state and page counter from the page size.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ActivityGfActGetJoinListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

/**
 *  活动参与列表监听
 */
class ActivityJoinListListener extends MyResponseListener {

    final ActivityActivitiyerListActivity activity;

    ActivityJoinListListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * A page of exactly 10 items counts as full: the page counter advances and the footer goes
     * back to idle for another load. Any other count, such as 7, shows the end state after a 500
     * ms delay. On failure the page counter is left unchanged.
     */
    public void onJoinListResponse(ActivityGfActGetJoinListResponse response) {
        super.onResponse(response);
        activity.showEmptyView();
        if (response.isSuccess()) {
            if (response.getJoinActivityList().size() != 10) {
                activity.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            } else {
                activity.footerView.setState(ViewState.Idle);
                activity.page++;
            }
            activity.activities.addAll(response.getJoinActivityList());

            activity.activityAdapter.notifyDataSetChanged();

        } else {
            activity.footerView.setState(ViewState.Idle);
        }

    }

    @Override
    public void onResponse(Object o) {
        onJoinListResponse((ActivityGfActGetJoinListResponse) o);
    }
}
