/*
 * Keeps ModuleContainerFragment.currentIndex in step with the selected page and refreshes the
 * navigation bar when that index is within the module list.
 */
package com.zenvolio.app.fragment;

import android.support.v4.view.ViewPager;

class ModulePageListener extends ViewPager.SimpleOnPageChangeListener {
    final ModuleContainerFragment fragment;

    ModulePageListener(ModuleContainerFragment moduleContainerFragment) {
        this.fragment=moduleContainerFragment;
    }

    @Override
    public void onPageSelected(int state) {

        fragment.currentIndex = state;
        // Guards updateNavigationBar, which indexes modules directly.
        if(fragment.modules.size()>fragment.currentIndex){
            fragment.updateNavigationBar();
        }
    }
}
