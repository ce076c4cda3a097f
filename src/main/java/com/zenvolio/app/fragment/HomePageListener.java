/*
 * Handles the home page reply for a HomeShopFragment. On success it saves the sections under the
 * current user role's id and interest id, sets loadedFlag, binds the tabs, and hides the error
 * page. When the last section has type 9, it also loads goods for that section's first sort
 * column.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.database.manager.HomePageManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.homepage.HomePageResponse;

import java.util.List;

class HomePageListener extends MyResponseListener<HomePageResponse>{
    final HomeShopFragment fragment;

    HomePageListener(HomeShopFragment homeShopFragment, Context activity) {
        super(activity);
        this.fragment=homeShopFragment;
    }

    public void handleHomePage(HomePageResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<HomeTypeContent> homeTypeContents = response.getPage_show();

            HomePageManager.saveHomeTypeContents(homeTypeContents, AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(),
                    AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getInterestId());
            // Once set, LoadHomeDataTask.applyHomeTypes no longer rebinds tabs from the cache, so
            // late cached data cannot overwrite these results.
            fragment.loadedFlag=true;

            fragment.bindTabContents(homeTypeContents);

            if(homeTypeContents != null && homeTypeContents.size()>0){
                // Only the last section is checked. For example, if its first item has sort column
                // 5, goods for "5" are loaded without the flag that TabClickListener passes.
                if(homeTypeContents.get(homeTypeContents.size()-1).getType() == 9 ){
                    List<HomeItemContent> itemContents = homeTypeContents.get(homeTypeContents.size()-1).getContent();
                    if(itemContents != null && itemContents.size()>0){
                        int sort=homeTypeContents.get(homeTypeContents.size()-1).getContent().get(0).getSortColumn();
                        fragment.loadGoodsBySort(String.valueOf(sort),false);
                    }
                }
            }
            fragment.errorPage.setVisibility(View.GONE);
        } else {
            // The error page appears only when nothing is shown yet, so goods already in the
            // adapter stay visible after a failed refresh.
            if (fragment.shopAdapter == null || fragment.shopAdapter.getItemCount() <= 0) {
                fragment.errorPage.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResponse(HomePageResponse response) {
        handleHomePage(response);
    }
}
