/*
 * Stand-in for the PullToRefresh library's list (com.handmark.pulltorefresh.library), which no
 * registry serves: a ListView under a pull-to-refresh header (see PullToRefreshBase) that also
 * reports when its last item comes into view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private OnLastItemVisibleListener onLastItemVisibleListener;
    private AbsListView.OnScrollListener onScrollListener;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getRefreshableView().setOnScrollListener(new LastItemScrollListener(this));
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // As in the library, the list's first row is the (hidden) pull header, so callers count it.
        listView.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0 || listView.getAdapter() == null || listView.getAdapter().isEmpty()) {
            return true;
        }
        // The first item or the hidden header row above it (position 0 or 1) at the top.
        return listView.getFirstVisiblePosition() <= 1
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** The list shows the empty view in its place, in its own frame (taken from where it was). */
    public void setEmptyView(View emptyView) {
        ListView list = getRefreshableView();
        ViewGroup frame = (ViewGroup) list.getParent();
        if (list.getEmptyView() != null && list.getEmptyView() != emptyView) {
            frame.removeView(list.getEmptyView());
        }
        if (emptyView != null && emptyView.getParent() != frame) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            frame.addView(emptyView, lp == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT) : new FrameLayout.LayoutParams(lp.width, lp.height));
        }
        list.setEmptyView(emptyView);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /**
     * Passes scrolling on to the caller's listener and reports the last item once each time it
     * comes into view.
     */
    static class LastItemScrollListener implements AbsListView.OnScrollListener {
        final PullToRefreshListView owner;

        LastItemScrollListener(PullToRefreshListView owner) {
            this.owner = owner;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (owner.onScrollListener != null) {
                owner.onScrollListener.onScrollStateChanged(view, scrollState);
            }
            if (scrollState == SCROLL_STATE_IDLE && owner.lastItemVisible
                    && owner.onLastItemVisibleListener != null) {
                owner.onLastItemVisibleListener.onLastItemVisible();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (owner.onScrollListener != null) {
                owner.onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            owner.lastItemVisible = totalItemCount > 0
                    && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        }
    }
}
