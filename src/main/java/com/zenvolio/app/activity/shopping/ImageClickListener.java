/*
 * Opens the multi-image viewer when a banner image is tapped. It builds a resized URL for every
 * header image and passes both the resized and original lists along with the tapped position.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;

import java.util.ArrayList;

class ImageClickListener implements android.view.View.OnClickListener {

    final RecommendImageFragment fragment;
    final int position;
    ImageClickListener(RecommendImageFragment fragment,int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity must be a RecommendWordsActivity, or the cast throws.
        ArrayList<String> originUrls = ((RecommendWordsActivity) fragment.getActivity()).getHeaderTexts();
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 0; i < originUrls.size(); i++) {
            // Each URL is sized to the screen width by 383.33 dp converted to pixels, the same
            // size RecommendImageFragment requests.
            urls.add(CommonUtils
                    .transformImageUrl(originUrls.get(i), CommonUtils.getDisplayMetrics(fragment.getActivity()).widthPixels,
                            ScreenUtils.dpToPx(383.33f)));
        }
        // position is already an index into headerTexts, because RecommendPagerAdapter reduces
        // pager pages modulo the list size.
        CommonUtils.viewMultiImage(fragment.getActivity(), urls, originUrls, position, true);
    }
}
