/*
 * Applies a page of comments from a list request to the list fragment. It first clears the loading
 * flag and ends the refresh animation. On success it either replaces the comments (first page) or
 * appends them (load more), and marks the footer as ended when fewer than 20 come back. It then
 * stores the first comment's time in commentDate.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.Comment;
import com.garvarel.api.response.ComponentCommentGetResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class CommentListListener extends MyResponseListener {
    final VideoCommentListFragment fragment;

    CommentListListener(VideoCommentListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleListResponse(ComponentCommentGetResponse response){
        super.onResponse(response);
        fragment.loading = false;
        fragment.listView.onRefreshComplete();
        fragment.footerView.setState(ViewState.Idle);
        if(response.isSuccess()){
            List<Comment> list = response.getComments();
            if(list != null && list.size() >= 0){
                // Example: a page of 12 comments sets the footer to TheEnd after 500 ms, so
                // LoadMoreListener3 stops asking; exactly 20 leaves it Idle so another page can be
                // requested.
                if(list.size() < 20){
                    fragment.footerView.setStateDelayed(ViewState.TheEnd, 500);
                }else {
                    fragment.footerView.setState(ViewState.Idle);
                }
                if(fragment.firstPage){
                    fragment.comments.clear();
                    fragment.comments.addAll(list);
                    fragment.firstPage = false;
                }else {
                    fragment.comments.addAll(list);
                }
                if(fragment.comments.size() > 0) {
                    fragment.commentDate = fragment.comments.get(0).getCtime();
                }
                fragment.adapter.notifyDataSetChanged();
            }else {
                fragment.commentDate = 0;
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500);
            }
        }else {
            fragment.footerView.setState(ViewState.Idle);
        }
        fragment.updateEmptyHint();
    }

    @Override
    public void onResponse(Object response) {
        handleListResponse((ComponentCommentGetResponse) response);
    }
}
