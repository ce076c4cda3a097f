/*
 * Success callback for posting a comment from OutDoorCommentActivity. The constructor captures the
 * posted text and the reply target, because the response supplies only the new comment's id and
 * timestamp. On success handleResponse builds a local Comment from both sources, puts it at the
 * top of the activity's shared comment list, increments the count and clears the input and reply
 * state. onResponse is the entry point: it casts the raw object and delegates.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentAddResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class CommentAddListener2 extends MyResponseListener {
    final String content;
    final String replyName;
    final long replyId;
    final OutDoorCommentActivity activity;

    CommentAddListener2(OutDoorCommentActivity outDoorCommentActivity, Context context, String content, String replyName, long replyId) {
        super(context);
        this.activity = outDoorCommentActivity;
        this.content = content;
        this.replyName = replyName;
        this.replyId = replyId;
    }

    public void handleResponse(ComponentCommentAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.commentCount++;
            activity.replyTo = null;
            activity.commentInput.setText("");
            Comment comment = new Comment();
            comment.setComment(content);
            comment.setCtime(response.getTimestamp());
            comment.setId(response.getId());
            // The author fields come from the current role bound to bindIid, which is looked up
            // once for each field.
            comment.setIid(AppApplication.getCurrentUserRole(activity.bindIid).getInterestId());
            comment.setImgPath(AppApplication.getCurrentUserRole(activity.bindIid).getImgPath());
            comment.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
            comment.setNickName(AppApplication.getCurrentUserRole(activity.bindIid).getNickname());
            comment.setReplyname(this.replyName);
            comment.setReplyId(this.replyId);
            // Inserting at index 0 shows the new comment first without reloading the list;
            // notifyDataSetChanged below is what makes the adapter draw it.
            activity.comments.add(0, comment);
            activity.adapter.notifyDataSetChanged();
            FeedUpdateBroadcasts.sendProfileUpdate();
            CommonUtils.showToast(activity, "评论成功");
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ComponentCommentAddResponse) o);
    }
}
