/*
 * Shows one banner image inside the recommendation pager. onCreateView builds a full-size
 * ImageView in code and wires its click and touch handling, then onViewCreated loads the image URL
 * into that view with Glide. The index and URL come from the arguments bundle filled in by
 * RecommendPagerAdapter.getItem, so the fragment must be created with both keys set.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;

public class RecommendImageFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a BaseFragment field; the view is built here rather than inflated.
        rootView = new ImageView(getActivity());
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        params.height = ViewPager.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(params);
        // id is the image's index in the header list, passed on as the viewer's start position.
        int id = getArguments().getInt("id");
        rootView.setOnClickListener(new ImageClickListener(this,id));
        // Touches go to the host activity, which must be a RecommendWordsActivity acting as an
        // OnTouchListener, or the cast throws.
        rootView.setOnTouchListener(((RecommendWordsActivity) getActivity()));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments().getString("url");
        // The requested size matches ImageClickListener's. DiskCacheStrategy.ALL caches both the
        // source and the resized result.
        Glide.with(this).load(CommonUtils
                .transformImageUrl(url, CommonUtils.getDisplayMetrics(getActivity()).widthPixels, ScreenUtils
                        .dpToPx(383.33f)))
        		.crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into((ImageView) view);
    }
}
