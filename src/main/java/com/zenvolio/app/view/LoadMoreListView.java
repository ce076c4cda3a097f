/*
 * ListView that registers itself as its own scroll listener, notes in onScroll whether the end of
 * the list is in view, and calls onLoadMore when scrolling stops there. Every callback is then
 * passed on to the listener given to setRealOnScrollListener.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 支持分页加载的ListView
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener{

    private OnLoadMoreListener lastItemVisibleListener;
    private AbsListView.OnScrollListener realScrollListener;
    private boolean lastItemVisible;

    public LoadMoreListView(Context context) {
        super(context);
        setupScrollListener();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrollListener();
    }

    private void setupScrollListener() {
        // Because the view registers itself through super, outside code receives scroll callbacks
        // through setRealOnScrollListener; a later setOnScrollListener call on this view would
        // replace this listener.
        super.setOnScrollListener(this);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleCount,
                               int totalCount) {
        if (lastItemVisibleListener != null) {
            //判断当前是否滚动到底部
            this.lastItemVisible = totalCount > 0 && firstVisibleItem + visibleCount >= totalCount - 1;
        }
        if (realScrollListener != null) {
            realScrollListener.onScroll(view, firstVisibleItem, visibleCount, totalCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        //滚动停止并且滚动到底部，分页加载
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisibleListener != null && lastItemVisible) {
            // A missing or empty adapter never triggers loading; each idle stop near the end calls
            // onLoadMore again.
            if (getAdapter() != null && !getAdapter().isEmpty()) {
                lastItemVisibleListener.onLoadMore();
            }
        }

        if (realScrollListener != null) {
            realScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setOnLastItemVisibleListener(OnLoadMoreListener listener) {
        this.lastItemVisibleListener = listener;
    }

    public void setRealOnScrollListener(OnScrollListener onScrollListener) {
        this.realScrollListener = onScrollListener;
    }
}
