/*
 * Smoothly scrolls the fragment's scroll view to the right edge of its first child at y 0; that
 * child must exist.
 */
package com.zenvolio.app.fragment;

/**
 * 滚动至末尾操作
 */
class ScrollToEndRunnable implements Runnable{
    final ContactsListFragment fragment;
    ScrollToEndRunnable(ContactsListFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(fragment.scrollView.getChildAt(0).getRight(), 0);
    }
}
