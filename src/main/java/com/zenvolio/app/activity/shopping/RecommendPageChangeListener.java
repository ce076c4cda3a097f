package com.zenvolio.app.activity.shopping;

import android.support.v4.view.ds;

/**
 * Keeps the page indicator in step with the header pager.
 */
class RecommendPageChangeListener implements ds {

    final RecommendWordsActivity activity;
    RecommendPageChangeListener(RecommendWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int state) {

    }

    @Override
    public void a(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    // page selected
    @Override
    public void a(int position) {
        // Stores the raw pager position, not the wrapped one, so auto-slide continues from where
        // the user swiped.
        activity.totalPages = position;
        // The guard prevents a modulo by zero when there are no images.
        if (activity.headerTexts.size() > 0) {
            activity.selectPointer(position % activity.headerTexts.size());
        }
    }
}
