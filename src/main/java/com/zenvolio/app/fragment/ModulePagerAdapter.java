/*
 * Serves the module pages to the ViewPager. Pages come from modulePages, while the count and
 * titles come from modules, so modules must not be replaced after onCreateView has built the
 * pages.
 */
package com.zenvolio.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvarel.api.domain.ArticleModule;

public class ModulePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final ModuleContainerFragment fragment;


    public ModulePagerAdapter(ModuleContainerFragment moduleContainerFragment, FragmentManager fm) {
        super(fm);
        this.fragment=moduleContainerFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.modulePages.get(position);
    }

    @Override
    public int getCount() {
        return fragment.modules.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.modules.get(position).getModuleName();
    }
}
