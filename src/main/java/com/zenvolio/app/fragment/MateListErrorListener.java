/*
 * Handles a failed mate list request: it stops the pull-to-refresh spinner, returns the footer to
 * Idle after 500 ms so scrolling can try again, and shows the empty message only when no mates, no
 * banners and no comment-notification row are on screen. The page number is left unchanged, so a
 * retry asks for the same page.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class MateListErrorListener extends MyResponseErrorListener {
    final MateListFragment fragment;

    MateListErrorListener(MateListFragment mateListFragment, Context context) {
        super(context);
        fragment = mateListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
        fragment.loadingView.setStateDelayed(ViewState.Idle, 500L);
        if (fragment.mates.size() == 0 && fragment.banners.size() == 0 && fragment.bannerHeaderView.getllCommentNofityVisible() == View.GONE) {
            fragment.showEmptyView("暂时没有约伴");
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
