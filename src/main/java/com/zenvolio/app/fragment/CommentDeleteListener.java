/*
 * Handles the reply to a comment-delete request for one comment. On success it removes that
 * comment from the list fragment's shared comments list, refreshes the adapter and shows a toast.
 * On failure it only logs the error code and sub-message and leaves the list untouched.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentDelResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

class CommentDeleteListener extends MyResponseListener {
    final VideoCommentListFragment fragment;
    final Comment comment;

    CommentDeleteListener(VideoCommentListFragment fragment, Context context, Comment comment) {
        super(context);
        this.fragment = fragment;
        this.comment = comment;
    }

    public void handleDeleteResponse(ComponentCommentDelResponse response){
        super.onResponse(response);
        if(response.isSuccess()){
            // List.remove drops the first element equal to this comment; if none matches it
            // returns false and nothing changes.
            fragment.comments.remove(comment);
            fragment.adapter.notifyDataSetChanged();
            CommonUtils.showToast(fragment.getActivity().getApplicationContext(),
                    "已删除");
        }else {
            LogHelper.log("mm", "msg = "+response.getErrorCode()
                    +" msg = "+response.getSubMsg());
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((ComponentCommentDelResponse) response);
    }
}
