/*
 * Handles the reply to a comment-add request. On success it clears the pending reply target and
 * the input box, builds a local Comment from the text captured at send time, the server's id and
 * timestamp, and the current user role, and passes it to the host activity if that implements
 * OnCommentAddedListener. On failure it only shows a toast.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentAddResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class CommentAddListener extends MyResponseListener {
    final VideoCommentEditFragment fragment;
    final String content;
    final String replyName;
    final long replyId;

    CommentAddListener(VideoCommentEditFragment fragment, Context context, String content, String replyName, long replyId) {
        super(context);
        this.fragment = fragment;
        this.content = content;
        this.replyName = replyName;
        this.replyId = replyId;
    }

    public void handleAddResponse(ComponentCommentAddResponse response){
        super.onResponse(response);
        if(response.isSuccess()){
            // Clearing replyComment means the next send goes out as a plain comment unless replyTo
            // is called again.
            fragment.replyComment = null;
            fragment.commentEditText.setText("");
            Comment comment = new Comment();
            comment.setComment(content);
            comment.setCtime(response.getTimestamp());
            comment.setId(response.getId());
            // The role is looked up once per field through the same bound id, so all four fields
            // describe one role.
            comment.setIid(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getInterestId());
            comment.setImgPath(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getImgPath());
            comment.setRoleId(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
            comment.setNickName(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getNickname());
            comment.setReplyname(replyName);
            comment.setReplyId(replyId);
            if(fragment.getActivity() instanceof OnCommentAddedListener){
                ((OnCommentAddedListener) fragment.getActivity()).onCommentAdded(comment);
            }
            CommonUtils.showToast(fragment.getActivity().getApplicationContext(),
                    "评论成功");
        }else {
            CommonUtils.showToast(fragment.getActivity().getApplicationContext(), "评论失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the call delivers a ComponentCommentAddResponse; any other type throws
        // ClassCastException.
        handleAddResponse((ComponentCommentAddResponse) response);
    }

}
