/*
 * Smooth-scrolls the scroll view to the far right. It uses the right edge of the view's first
 * child as the x offset and keeps y at 0.
 */
package com.zenvolio.app.activity;

class ScrollToEndRunnable implements Runnable {
    final ContactsChooseActivity activity;

    ScrollToEndRunnable(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int offset = activity.scrollView.getChildAt(0).getRight();
        activity.scrollView.smoothScrollTo(offset, 0);
    }
}
