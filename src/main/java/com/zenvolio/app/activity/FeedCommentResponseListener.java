/*
 * Merges a page of comments into the comment list screen and then notifies the adapter. A refresh
 * replaces the list, a load-more appends to it, and a page shorter than 20 ends paging. It shares
 * the refreshing flag, comment list, footer and list view with FeedCommentListActivity.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ComponentCommentGetbyRidResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

class FeedCommentResponseListener extends MyResponseListener {

    final FeedCommentListActivity activity;

    FeedCommentResponseListener(FeedCommentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCommentsResponse((ComponentCommentGetbyRidResponse) response);
    }

    public void handleCommentsResponse(ComponentCommentGetbyRidResponse response) {
        super.onResponse(response);
        activity.ensureEmptyView();
        activity.listView.onRefreshComplete();
        if (response.isSuccess()) {
            if (response.getComments() != null) {
                // For example, 7 comments set TheEnd after 500 ms, while exactly 20 leave the
                // footer Idle so another page can be requested.
                if (response.getComments().size() < 20) {
                    activity.footer.setStateDelayed(ViewState.TheEnd, 500L);
                } else {
                    activity.footer.setState(ViewState.Idle);
                }
                if (activity.refreshing) {
                    activity.comments = response.getComments();
                } else {
                    // Appending to an existing list keeps the earlier pages. When there is no list
                    // yet, the response list is simply adopted.
                    if (activity.comments != null) {
                        activity.comments.addAll(response.getComments());
                    } else {
                        activity.comments = response.getComments();
                    }
                }
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                // A success without a comment list empties the current comments only on a refresh,
                // and it ends paging in both cases.
                if (activity.refreshing) {
                    if (activity.comments != null) {
                        activity.comments.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                activity.footer.setStateDelayed(ViewState.TheEnd, 500L);
            }

            // The refresh flag is cleared on success and on failure.
            activity.refreshing = false;
        } else {
            activity.refreshing = false;
            activity.footer.setState(ViewState.Idle);
        }
    }
}
