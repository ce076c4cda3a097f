/*
 * Keeps RecommendWordsActivity in step with the banner pager. On each page selection it stores the
 * virtual page in totalPages, which auto-sliding continues from, and highlights the matching
 * indicator dot.
 */
package com.zenvolio.app.activity.shopping;

import android.support.v4.view.ViewPager;

class RecommendPageChangeListener implements ViewPager.OnPageChangeListener {

    final RecommendWordsActivity activity;
    RecommendPageChangeListener(RecommendWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    // page selected
    @Override
    public void onPageSelected(int position) {
        activity.totalPages = position;
        if (activity.headerTexts.size() > 0) {
            // The virtual page is folded onto the real image count, so page 5003 with 4 images
            // selects dot 3. The size check avoids a division by zero.
            activity.selectPointer(position % activity.headerTexts.size());
        }
    }
}
