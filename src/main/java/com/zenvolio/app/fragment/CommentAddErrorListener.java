/*
 * Handles a failed comment-add request: after the base error handling runs, it re-enables the send
 * button that the send click disabled and shows a failure toast, leaving the typed text in place.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;

class CommentAddErrorListener extends MyResponseErrorListener {
    final VideoCommentEditFragment fragment;

    CommentAddErrorListener(VideoCommentEditFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.sendButton.setEnabled(true);
        CommonUtils.showToast(fragment.getActivity().getApplicationContext(), "评论失败");
    }
}
