/*
 * Applies a successful comment send to the detail screen without reloading: onResponse forwards to
 * onCommentResponse, which bumps the reply count, closes the emoji panel and keyboard, builds a
 * local FeedComment from the sent text and the server's comment id, inserts it at the top and
 * clears the input. A failed result only shows a toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.response.FeedsCommentResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

class CommentResponseListener extends MyResponseListener<FeedsCommentResponse> {

    final FeedDetailActivity activity;
    final String content;
    final boolean replyFlag;
    final Long replyId;

    CommentResponseListener(FeedDetailActivity activity, Context context,
                            String content, boolean replyFlag, Long replyId) {
        super(context);
        this.activity = activity;
        this.content = content;
        this.replyFlag = replyFlag;
        this.replyId = replyId;
    }

    public void onCommentResponse(FeedsCommentResponse response) {
        super.onResponse(response);
        // The button is re-enabled before the result check, so it comes back on success and on
        // failure alike.
        activity.sendButton.setEnabled(true);
        if (response.isSuccess()) {
            activity.feed.setRelpyNum(activity.feed.getRelpyNum() + 1);
            activity.commentCountText.setText(activity.feed.getRelpyNum() + "");

            if (activity.emojiconsPanel.getVisibility() == View.VISIBLE) {
                activity.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                activity.emojiconsPanel.setVisibility(View.GONE);
            }
            CommonUtils.hideSoftInput(activity);

            // Only the id comes from the response; the text is what was sent, the time is now and
            // the sender fields come from the current user's role.
            FeedComment comment = new FeedComment();
            comment.setCommentId(response.getCommentId());
            comment.setContent(content);
            // When replyFlag is true, replyId and the activity's replyToName are copied onto the
            // new comment.
            if (replyFlag) {
                comment.setReplyId(replyId);
                comment.setReplyName(activity.replyToName);
            }
            comment.setActionTime(TimeFormat.now());
            comment.setSenderId(AppApplication.getUserRole(activity.bindIid).getId());
            comment.setSenderName(AppApplication.getUserRole(activity.bindIid).getNickname());
            comment.setSenderImg(AppApplication.getUserRole(activity.bindIid).getImgPath());
            activity.feedAdapter.insertComment(0, comment);
            activity.notifyAdapterChanged();
            // Position 0 is where insertComment placed the new comment, so the list scrolls to it.
            activity.commentList.setSelection(0);
            activity.commentEdit.setText("");
            activity.resetReplyTarget(false);
        } else {
            CommonUtils.showToast(activity, "评论失败");
        }
    }

    @Override
    public void onResponse(FeedsCommentResponse response) {
        onCommentResponse(response);
    }
}
