/*
 * Applies a successful comment deletion to the detail screen: onResponse forwards to
 * onDestroyResponse, which lowers the feed's reply count, drops the matching comment row from the
 * adapter, shows the empty header when no comments remain and refreshes the list. A failed result
 * only shows a toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.response.FeedsCommentsDestroyResponse;
import com.zenvolio.app.bean.FeedDetail;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.List;

class CommentDestroyResponseListener extends MyResponseListener<FeedsCommentsDestroyResponse> {

    final FeedDetailActivity activity;
    /**
     * Id of the deleted comment, compared by value with each row's comment id.
     */
    final Long commentId;

    CommentDestroyResponseListener(FeedDetailActivity activity,
                                   Context context,
                                   final Long commentId) {
        super(context);
        this.activity = activity;
        this.commentId = commentId;
    }

    public void onDestroyResponse(FeedsCommentsDestroyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The count drops by one on success whether or not a matching row is found, e.g. 3
            // becomes 2 and the label shows "2".
            activity.feed.setRelpyNum(activity.feed.getRelpyNum() - 1);
            activity.commentCountText.setText(activity.feed.getRelpyNum() + "");
            List<FeedDetail> feedDetails = activity.feedAdapter.getDetails();
            // Only the first row whose comment id matches is removed; rows without a comment, such
            // as headers, are skipped by the null check.
            for (int i = 0; i < feedDetails.size(); i++) {
                FeedComment comment = feedDetails.get(i).getFeedComment();
                if (comment != null && comment.getCommentId().longValue() == commentId.longValue()) {
                    activity.feedAdapter.getDetails().remove(i);
                    break;
                }
            }
            // Checks getComments(), the comment rows left, before falling back
            // to the empty state.
            if (activity.feedAdapter.getComments().size() == 0) {
                activity.commentList.setPadding(0, 0, 0, 0);
                activity.feedAdapter.addEmptyHeader();
            }
            activity.feedAdapter.notifyDataSetChanged();
            CommonUtils.showToast(activity, "已删除");
        } else {
            CommonUtils.showToast(activity, "删除失败");
        }
    }

    @Override
    public void onResponse(FeedsCommentsDestroyResponse response) {
        onDestroyResponse(response);
    }

}
