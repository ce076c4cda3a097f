/*
 * Hosts a two-page swipeable pager with a tab strip above it and passes lifecycle events on to the
 * child pages. This class only reads the pages array, and the tab adapter receives this fragment
 * and the child fragment manager. When a child reports that it is attached through the host
 * callback, the page matching the stored index is handed to a delayed callback. Activity results
 * are forwarded to both pages.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

public class CircleFragment extends BaseFragment implements FragmentHost {

    Handler handler = new Handler();
    private ViewPager viewPager;
    /**
     * Two slots indexed by pager position; a slot can be null, which the result forwarding checks
     * before each call.
     */
    public BaseFragment[] pages = new BaseFragment[2];
    int currentPage = 0;
    /**
     * Casts slot 0, so it returns null when that slot is empty and throws if the slot holds
     * another fragment type.
     */
    public InterestingFeedFragment getFirstPage() {
        return (InterestingFeedFragment) pages[0];
    }

    public void setCurrentPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the page at the stored index triggers the callback; other pages that attach are
        // ignored.
        if (fragment.equals(pages[currentPage])){
            handler.postDelayed(new CallbackRunnable(this, fragment),500);
        }
    }

    public void refreshCurrentPage() {
        int currentPage = viewPager.getCurrentItem();
        ((InterestingFeedFragment)pages[currentPage]).scrollToTopAndRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pages[0] != null) {
            pages[0].onActivityResult(requestCode, resultCode, data);
        }
        if (pages[1] != null) {
            pages[1].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = this.inflater.inflate(R.layout.fragment_feed, container, false);
        this.viewPager = (ViewPager)this.rootView.findViewById(R.id.viewPager);
        // From API 19 the top padding grows by the status bar height, e.g. a 24 px bar added to 8
        // px of padding gives 32 px; the other sides keep their padding.
        if(Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(this.getActivity());
            this.rootView.setPadding(this.rootView.getPaddingLeft(), statusBarHeight + this.rootView.getPaddingTop(), this.rootView.getPaddingRight(), this.rootView.getPaddingBottom());
        }

        final SearchTabAdapter tabAdapter = new SearchTabAdapter(this, this.getChildFragmentManager());
        this.viewPager.setPageMargin(ScreenUtils.dpToPx(3.33F));
        this.viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(tabAdapter);
        this.viewPager.setOnPageChangeListener(new CirclePageChangeListener(this));
        PagerSlidingTabStrip strip = (PagerSlidingTabStrip)this.rootView.findViewById(R.id.tabs);
        strip.setIndicatorColorResource(R.color.blue);
        strip.setTextColor(this.getResources().getColor(R.color.blue));
        strip.setViewPager(this.viewPager);
        TabPageChangeListener tabListener = new TabPageChangeListener(this);
        strip.setOnPageChangeListener(tabListener);
        return this.rootView;
    }

}
