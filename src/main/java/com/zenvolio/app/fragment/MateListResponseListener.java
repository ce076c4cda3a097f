/*
 * Applies a mate list response to the fragment. A failed response only resets the footer and picks
 * the empty state. A first-page success replaces mates and banners, updates the banner header and
 * saves the page to the local cache in the background; every success then advances page, merges
 * the new mates and refreshes the adapter. The footer ends at TheEnd when a page returns fewer
 * than 10 items, which blocks further load-more requests.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.response.MateGetListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.List;

class MateListResponseListener extends MyResponseListener {
    final MateListFragment fragment;

    MateListResponseListener(MateListFragment mateListFragment, Context context) {
        super(context);
        fragment = mateListFragment;
    }

    public void onResponse(MateGetListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        // On failure page is not advanced, so the next attempt asks for the same page.
        if (!response.isSuccess()) {
            fragment.loadingView.setState(ViewState.Idle);
            if (fragment.mates.size() == 0 && fragment.banners.size() == 0
                    && fragment.bannerHeaderView.getllCommentNofityVisible() == View.GONE) {
                fragment.showEmptyView("暂时没有约伴");
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                fragment.emptyLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Page 1 means a fresh load, first open or pull-to-refresh, so old rows are dropped before
        // the merge below.
        if (fragment.page == 1) {
            fragment.mates.clear();
            List<MateInfo> mateInfos = response.getActivityList();
            //广告模块处理
            if (fragment.banners != null) {
                // Clearing before replacing means a response without banners leaves an empty list,
                // which hides the banner further down.
                fragment.banners.clear();
            }
            if (response.getBanners() != null) {
                fragment.banners = response.getBanners();
            }
            if (fragment.banners != null && fragment.banners.size() > 0) {
                fragment.bannerHeaderView.setAdvs(fragment.banners);
                fragment.bannerHeaderView.setBannerVisible(true);
                // The divider under the banner is shown only when list rows follow it.
                if (mateInfos != null && mateInfos.size() > 0) {
                    fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                } else {
                    fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }
                fragment.bannerHeaderView.startAutoPlay();
            } else {
                fragment.bannerHeaderView.setAdvs(fragment.banners);
                fragment.bannerHeaderView.setBannerVisible(false);
                fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
            }
            // SaveMateArticlesTask reads fragment.banners when it runs, so it stores the banners
            // set just above.
            CommonUtils.executeAsyncTask(new SaveMateArticlesTask(this, mateInfos));
        }

        fragment.page++;
        if (response.getActivityList() != null){
            // After the page-1 clear, mergeMates adds everything; on later pages it skips ids
            // already shown.
            MateListFragment.addNewMates(fragment, response.getActivityList());
        }
        fragment.adapter.setMateInfos(fragment.mates);
        fragment.adapter.notifyDataSetChanged();

        if(fragment.mates.size() == 0 && fragment.banners.size() == 0
                && fragment.bannerHeaderView.getllCommentNofityVisible() == View.GONE){
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.showEmptyView("暂时没有约伴");
        }else{
            if(fragment.emptyView!=null){
                fragment.listView.getRefreshableView().setEmptyView(null);
                fragment.emptyView.setVisibility(View.GONE);
            }
            fragment.emptyLayout.setVisibility(View.GONE);
        }

        // Example: 10 items put the footer back to Idle so scrolling loads the next page; 7 items
        // set TheEnd after 500 ms and load-more stops.
        if (response.getActivityList() != null && response.getActivityList().size() >= 10) {
            fragment.loadingView.setState(ViewState.Idle);
        } else {
            fragment.loadingView.setStateDelayed(ViewState.TheEnd, 500L);
        }
    }

    @Override
    public void onResponse(Object result) {
        // Casts and forwards to the typed overload; any other result type throws
        // ClassCastException.
        onResponse((MateGetListResponse) result);
    }

}
