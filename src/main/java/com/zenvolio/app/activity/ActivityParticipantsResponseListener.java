package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.MateGetJoinListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

/**
 * Appends one page of activity participants.
 */
class ActivityParticipantsResponseListener extends MyResponseListener {

    final ActivityActivitiyerListActivity activity;

    ActivityParticipantsResponseListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleJoinListResponse(MateGetJoinListResponse response) {
        super.onResponse(response);
        // Called before checking success, so the empty view updates in either case.
        activity.showEmptyView();
        if (response.isSuccess()) {
            // Pages hold 10 items. Any other count marks the end; only a full page advances the
            // page counter. For example, 10 items move page 1 to page 2, while 7 items stop
            // paging.
            if (response.getJoinActivityList().size() != 10) {
                activity.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            } else {
                activity.footerView.setState(ViewState.Idle);
                activity.page++;
            }
            activity.mates.addAll(response.getJoinActivityList());
            activity.mateAdapter.notifyDataSetChanged();
        } else {
            // On failure the page number is kept, so the next load retries the same page.
            activity.footerView.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleJoinListResponse((MateGetJoinListResponse) response);
    }
}
