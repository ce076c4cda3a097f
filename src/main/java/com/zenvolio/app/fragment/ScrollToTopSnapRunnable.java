/*
 * Snaps a list resting near its top so that its first row is either fully shown or fully hidden.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class ScrollToTopSnapRunnable implements Runnable {
    final ListScrollStateListener listener;
    final AbsListView view;
    ScrollToTopSnapRunnable(ListScrollStateListener listener, AbsListView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        View listFirstChild = view.getChildAt(0);
        if (listFirstChild != null) {
            int firstListChildTop = listFirstChild.getTop();
            int totalHeight = listFirstChild.getMeasuredHeight();
            if (firstListChildTop != 0) {
                // Example with a row height of 150: the threshold is -100, so a top of -90 while
                // scrolling up scrolls back to show the row. A top of -120, or any top while
                // scrolling down, scrolls on to hide it.
                if (!listener.fragment.scrollingDown && firstListChildTop >= (-totalHeight * 2 / 3))
                    view.smoothScrollToPositionFromTop(0, 0, 200);
                else {
                    view.smoothScrollToPositionFromTop(0, -totalHeight, 200);
                }
            }
        }
    }
}
