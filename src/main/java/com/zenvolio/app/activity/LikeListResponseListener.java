/*
 * Consumes one page of the like list. After the shared response handling it logs hasNext; a failed
 * reply only resets the footer to Idle, while a successful one updates the activity's paging state
 * (pageNo, loading, footer) and appends the returned FeedActions to activity.likes before
 * refreshing the adapter. LikeListScrollListener reads the same loading flag and footer state to
 * decide whether to fetch another page.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.FeedAction;
import com.garvarel.api.response.FeedsCheersListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class LikeListResponseListener extends MyResponseListener {

    final LikeListActivity activity;

    LikeListResponseListener(LikeListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCheersResponse(FeedsCheersListResponse response) {
        super.onResponse(response);
        LogHelper.log("hasNext", "" + response.getHasNext());
        // On failure pageNo is unchanged and the footer returns to Idle, so if loading is still
        // true the next scroll to the bottom asks for the same page again.
        if (!response.isSuccess()) {
            activity.footerView.setState(ViewState.Idle);
            return;
        }
        // hasNext true moves pageNo on and keeps loading true so scrolling may fetch it; false
        // turns loading off and sets TheEnd, which blocks further requests.
        if (response.getHasNext()) {
            activity.pageNo++;
            activity.loading = true;
            activity.footerView.setState(ViewState.Idle);
        } else {
            activity.loading = false;
            activity.footerView.setState(ViewState.TheEnd);
        }

        List<FeedAction> response_list = response.getActions();
        // A null actions list adds nothing, but the paging state above has already been updated.
        if (response_list != null) {
            activity.likes.addAll(response_list);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCheersResponse((FeedsCheersListResponse) response);
    }
}
