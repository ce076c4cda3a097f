/*
 * Handles one page of comments for OutDoorCommentActivity. Whatever the outcome, it first ends the
 * pull-to-refresh and shows the empty view when imgPath is empty. On success it sets the footer
 * from the page size and either replaces or extends the shared comment list, depending on the
 * activity's hasMore flag; a failed response only puts the footer back to Idle.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;
import android.text.TextUtils;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentGetResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class CommentLoadListener extends MyResponseListener {
    final OutDoorCommentActivity activity;

    CommentLoadListener(OutDoorCommentActivity outDoorCommentActivity, Context context) {
        super(context);
        this.activity = outDoorCommentActivity;
    }

    public void handleResponse(ComponentCommentGetResponse response) {
        super.onResponse(response);
        if (TextUtils.isEmpty(activity.imgPath)) {
            activity.showEmptyView();
        }
        activity.commentList.onRefreshComplete();
        if (response.isSuccess()) {
            List<Comment> array = response.getComments();
            if (array != null) {
                // A page of fewer than 20 items counts as the last one: for example, 15 comments
                // set the footer to TheEnd after 500 ms, while exactly 20 leave it Idle.
                if (array.size() < 20) {
                    activity.footer.setStateDelayed(ViewState.TheEnd, 500L);
                } else {
                    activity.footer.setState(ViewState.Idle);
                }
                // When hasMore is set, this page replaces the list, commentDate goes back to 0 and
                // the flag is cleared, so the next page is appended.
                if (activity.hasMore) {
                    activity.commentDate = 0L;
                    activity.comments.clear();
                    activity.comments.addAll(array);
                    activity.hasMore = false;
                } else {
                    activity.comments.addAll(array);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.footer.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ComponentCommentGetResponse) o);
    }
}
