/*
 * Supplies RecommendImageFragments for the banner pager from a list of image URLs. It presents
 * many virtual pages that each map back to a real URL by modulo, which gives a looping strip.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class RecommendPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list passed in is stored as is, not copied, so later changes to it show here.
     */
    private ArrayList<String> urls;

    final RecommendWordsActivity activity;
    public RecommendPagerAdapter(RecommendWordsActivity activity,FragmentManager fm, ArrayList urls) {
        super(fm);
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so each notifyDataSetChanged rebuilds every page from
        // the current URLs.
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        if (getCount() != 1) {
            // With 3 URLs, page 4999 maps to index 1. A single page needs no mapping.
            position = position % urls.size();
        }
        RecommendImageFragment fragment = new RecommendImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", position);
        bundle.putString("url", urls.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    // a large page count lets several images loop endlessly
    @Override
    public int getCount() {
        if (activity.headerTexts.size() != 1) {
            // With no URLs the pager gets no pages at all.
            return urls.size() == 0 ? 0 : 10000;
        } else {
            return 1;
        }
    }
}
