/*
 * Handles one page of comments for the feed detail screen. It updates the activity's paging state
 * (pageNo, visibleFlag, the load-more footer) and feeds the comments into the adapter, adding a
 * header the first time. The activity must create feedAdapter, loadMoreFooter and commentList
 * before any response arrives.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.response.FeedsCommentsListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class FeedCommentsListener extends MyResponseListener {
    final FeedDetailActivity activity;

    FeedCommentsListener(FeedDetailActivity feedDetailActivity, Context context) {
        super(context);
        this.activity = feedDetailActivity;
    }

    public void handleComments(FeedsCommentsListResponse response) {
        super.onResponse(response);
        // Cleared before the success check, so a failed response also allows a new request.
        this.activity.detailRequested = false;
        if (response.isSuccess()) {
            List<FeedComment> comments = response.getComments();
            // A full page of 10 means more comments may follow
            if (comments.size() >= 10) {
                // pageNo advances only on a full page. For example, 10 comments on page 1 make the
                // next request ask for page 2, while 7 comments leave pageNo unchanged and mark
                // the end.
                this.activity.pageNo = this.activity.pageNo + 1;
                this.activity.visibleFlag = true;
                this.activity.loadMoreFooter.setState(ViewState.Idle);
            } else {
                this.activity.visibleFlag = false;
                // The end state is applied after a 500 ms delay instead of immediately.
                this.activity.loadMoreFooter.setStateDelayed(ViewState.TheEnd, 500L);
            }
            // The "latest" header is added only while the adapter holds no comments, so it appears
            // once, above the first batch.
            if (!this.activity.feedAdapter.hasComments()) {
                this.activity.feedAdapter.addLatestHeader();
            }
            if (comments.size() > 0) {
                this.activity.feedAdapter.addComments(comments);
            } else {
                // An empty page removes the list padding and shows the empty header. This happens
                // on any page that returns zero comments, not only the first.
                this.activity.commentList.setPadding(0, 0, 0, 0);
                this.activity.feedAdapter.addEmptyHeader();
            }
            this.activity.notifyAdapterChanged();
        } else {
            // On failure the footer returns to Idle and pageNo is unchanged, so the same page can
            // be requested again.
            this.activity.loadMoreFooter.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleComments((FeedsCommentsListResponse) o);
    }
}
