/*
 * Moves the container's pager to initialIndex; it is posted from onActivityCreated.
 */
package com.zenvolio.app.fragment;

class ScrollToIndexRunnable implements Runnable {
    final ModuleContainerFragment fragment;


    ScrollToIndexRunnable(ModuleContainerFragment moduleContainerFragment) {
        this.fragment=moduleContainerFragment;
    }
    @Override
    public void run() {
        fragment.viewPager.setCurrentItem(fragment.initialIndex);
    }

}
