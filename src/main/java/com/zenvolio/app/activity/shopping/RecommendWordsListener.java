/*
 * Handles a page of recommendations for RecommendWordsActivity. With loadMore true, the reply
 * replaces the list, resets nextPage to 2 and also refreshes the banner images, pager and
 * indicator dots. With loadMore false, it appends to the list and advances nextPage. In both cases
 * a page of 20 or more items keeps the footer Idle, while a short or missing page marks it TheEnd.
 * The refresh indicator is ended on every path, failure included.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse;
import com.zenvolio.app.view.ViewState;

class RecommendWordsListener extends MyResponseListener {

    /**
     * True makes the reply replace the list and the banner; false appends to the list only.
     */
    final boolean loadMore;

    final RecommendWordsActivity activity;
    RecommendWordsListener(RecommendWordsActivity activity,Context context, boolean loadMore) {
        super(context);
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(Object response) {
        handleRecommendWords((RecommendWordsResponse) response);
    }

    public void handleRecommendWords(RecommendWordsResponse rsp) {
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            if (!loadMore) {
                activity.nextPage += 1;
            } else {
                activity.nextPage = 2;
            }
            if (loadMore) {
                // The list is cleared only after success, so a failed reload keeps the old items
                // on screen.
                activity.recommendList.clear();
            }
            if (rsp.getRecommends() != null) {
                activity.recommendList.addAll(rsp.getRecommends());
                // A page with fewer than 20 items is taken as the last one, so 13 items shows
                // TheEnd after 500 ms.
                if (rsp.getRecommends().size() >= 20) {
                    activity.footerView.setState(ViewState.Idle);
                } else {
                    activity.footerView.setStateDelayed(ViewState.TheEnd, 500);
                }
            } else {
                activity.footerView.setStateDelayed(ViewState.TheEnd, 500);
            }
            activity.recommendAdapter.notifyDataSetChanged();
            if (loadMore) {
                activity.headerTexts.clear();
                activity.headerTexts.addAll(rsp.getImages());
                // The adapter is attached only on the first load; later loads just notify it.
                if (activity.viewPager.getAdapter() == null) {
                    activity.viewPager.setAdapter(activity.pagerAdapter);
                    // start far from zero so the pager can be swiped both ways
                    int item = activity.headerTexts.size() * 1000;
                    if (item > 5000) {
                        // The start page is capped near 5000 and kept a multiple of the image
                        // count so it shows the first image. 3 images give 3000; 7 images give
                        // 7000, capped to 5000 - 5000 % 7 = 4998.
                        item = 5000 - (5000 % activity.headerTexts.size());
                    }
                    activity.viewPager.setCurrentItem(item);
                } else {
                    activity.pagerAdapter.notifyDataSetChanged();
                }
                // A single image gets no dots and no auto-slide. Zero images take the other
                // branch: zero dots, no selection, and ScrollTickRunnable ignores the slide ticks.
                if (activity.headerTexts.size() == 1) {
                    activity.clearPointers();
                    activity.stopAutoSlide();
                } else {
                    activity.setPointerCount(activity.headerTexts.size());
                    if (activity.headerTexts.size() > 0) {
                      activity.selectPointer(activity.totalPages % activity.headerTexts.size());
                    }
                    activity.startAutoSlide();
                }
            }
        } else {
            // A failed reply only resets the footer, leaving the list and nextPage untouched.
            activity.footerView.setState(ViewState.Idle);
        }
        // The indicator ends on every path, success or not.
        activity.listView.onRefreshComplete();
    }
}
