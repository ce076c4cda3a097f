/*
 * Handles the newest-comments response by merging the new comments into the front of the
 * fragment's list, removing duplicates and sorting newest first. It then records the newest ctime
 * for the next poll, sets the footer state and refreshes the adapter.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentNewestResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.Collections;
import java.util.List;

class NewestCommentListener extends MyResponseListener {

    final VideoCommentListFragment fragment;

    NewestCommentListener(VideoCommentListFragment videoCommentListFragment, Context context) {
        super(context);
        fragment = videoCommentListFragment;
    }

    public void handleNewestResponse(ComponentCommentNewestResponse response) {
        super.onResponse(response);
        // Loading and refresh state are cleared first, whatever the outcome.
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            List<Comment> list = response.getComments();
            if (list != null && list.size() > 0) {
                // Keeps at most the first 20 old comments before prepending; for example, 35 old
                // and 5 new comments give 20 + 5 = 25 before duplicates are removed.
                if (fragment.comments.size() > 20) {
                    fragment.comments = fragment.comments.subList(0, 20);
                }
                fragment.comments.addAll(0, list);
                // removeDuplicates returns a new list, so the sort runs on the reassigned field.
                fragment.comments = fragment.removeDuplicates(fragment.comments);
                Collections.sort(fragment.comments, new CommentTimeComparator(this));
                // After the sort the first entry is the newest, and its ctime becomes the cursor
                // that RefreshHandler2 passes to loadNewComments.
                fragment.commentDate = fragment.comments.get(0).getCtime();
                // More than 20 comments after merging leaves the footer Idle so more can load;
                // otherwise the footer shows TheEnd after 500 ms, as it also does for an empty
                // result.
                if (fragment.comments.size() > 20) {
                    fragment.footerView.setState(ViewState.Idle);
                } else {
                    fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            }
            fragment.updateEmptyHint();
        } else {
            // A failed response only resets the footer; the list and the empty hint stay
            // unchanged.
            fragment.footerView.setState(ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleNewestResponse((ComponentCommentNewestResponse) obj);
    }
}
