/*
 * Page change listener for the module tab strip. Before switching, it unloads the web view of a
 * FirmMainFragment being left. It then updates currentIndex and the navigation bar, and
 * initialises the new page unless pageType is 3.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

class TabPageChangeListener2 implements ViewPager.OnPageChangeListener{
    final ModuleContainerFragment fragment;

    TabPageChangeListener2(ModuleContainerFragment moduleContainerFragment) {
        this.fragment=moduleContainerFragment;
    }

    @Override
    public void onPageSelected(int state) {
        // Must run before currentIndex is overwritten. Moving from page 0, a firm page, to page 2
        // unloads page 0's web view, then initialises page 2.
        if(fragment.modulePages != null && fragment.modulePages.size()>fragment.currentIndex){
            ArticleFragment page = fragment.modulePages.get(fragment.currentIndex);
            if(page instanceof FirmMainFragment){
                ((FirmMainFragment)page).unloadWebView();
            }
        }
        fragment.currentIndex = state;
        if(fragment.modules.size()> fragment.currentIndex){
            fragment.updateNavigationBar();
        }

        // Type 3 containers skip initialisation here, matching onFragmentAttached.
        if(fragment.modulePages != null && fragment.modulePages.size()> fragment.currentIndex && fragment.pageType != 3){
            fragment.modulePages.get(fragment.currentIndex).onInit((Bundle) null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
