/*
 * Tracks scroll direction in the fragment. When a drag ends with the list at its top, it posts a
 * ScrollToTopSnapRunnable to snap the first row.
 */
package com.zenvolio.app.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ListScrollStateListener implements OnScrollListener{
    final ContactsListFragment fragment;
    /**
     * Set when the user starts a touch scroll and cleared at each idle state, so only scrolls that
     * began with a finger drag can trigger the snap.
     */
    boolean dragged;

    ListScrollStateListener(ContactsListFragment fragment) {
        this.fragment = fragment;
        dragged=false;
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Direction changes only when the first visible position changes; an equal position keeps
        // the previous value.
        if (firstVisibleItem > fragment.lastFirstVisibleItem) {
            fragment.scrollingDown = true;
        } else if (firstVisibleItem < fragment.lastFirstVisibleItem) {
            fragment.scrollingDown = false;
        }
        fragment.lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            dragged = true;
        }

        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getFirstVisiblePosition() == 0 && dragged) {
                view.post(new ScrollToTopSnapRunnable(this, view));
            }
            dragged = false;
        }
    }
}
