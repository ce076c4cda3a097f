/*
 * Runnable that smoothly scrolls the activity's selectedScroll sideways, to the x position of its
 * first child's right edge, with y held at 0.
 */
package com.zenvolio.app.activity;

class ScrollToStartRunnable implements Runnable {
    final GroupChatMemberDeleteActivity activity;

    ScrollToStartRunnable(GroupChatMemberDeleteActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.selectedScroll.smoothScrollTo(this.activity.selectedScroll.getChildAt(0).getRight(), 0);
    }
}
