/*
 * Handles a failed note-list request. It ends the refresh animation, sets the footer back to idle
 * after 500 ms so loading can be retried, and shows the empty view when there is nothing to
 * display.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class NotesErrorListener extends MyResponseErrorListener {

    final NoteListFragment owner;

    NotesErrorListener(NoteListFragment fragment,Context context){
        super(context);
        this.owner=fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        owner.listView.onRefreshComplete();
        owner.loadingView.setStateDelayed(ViewState.Idle, 500);
        // The empty view is shown only when there are no notes, no banners (null or empty) and no
        // visible comment-notification row.
        if (owner.notes.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner.headerView.getllCommentNofityVisible() == View.GONE) {
            owner.showEmptyView("敬请期待最新精彩手记");
            owner.emptyView3.setVisibility(View.VISIBLE);
        }
    }
}
