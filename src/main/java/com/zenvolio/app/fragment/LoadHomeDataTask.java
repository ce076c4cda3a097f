/*
 * Loads cached home page data from the local database off the main thread and applies it to a
 * HomeShopFragment. Work is split between threads: doInBackground reads the sections for the
 * current interest id and, for a last section of type 9, each item's goods; onPostExecute binds
 * them on the UI thread. A network result that has already set loadedFlag takes precedence over
 * this cache.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.database.manager.HomePageGoodsManager;
import com.zenvolio.app.database.manager.HomePageManager;

import java.util.List;

class LoadHomeDataTask extends AsyncTask{
    final HomeShopFragment fragment;

    LoadHomeDataTask(HomeShopFragment homeShopFragment){

        this.fragment=homeShopFragment;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHomeTypes(params);
    }

    protected List<HomeTypeContent> loadHomeTypes(Object... params) {
        List<HomeTypeContent> homeTypeContents = HomePageManager.loadHomeTypeContents(
                AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getInterestId());
        if(homeTypeContents != null && homeTypeContents.size()>0){
            // Each item of the last type-9 section has its goods read into goodsCache, keyed by
            // the sort as a string. For items with sorts 5 and 7, the keys are "5" and "7", and
            // goods becomes the list for "5" if that list is not null.
            if(homeTypeContents.get(homeTypeContents.size()-1).getType() == 9 ){
                List<HomeItemContent> itemContents = homeTypeContents.get(homeTypeContents.size()-1).getContent();
                if(itemContents != null && itemContents.size()>0){
                    for(int i=0;i<itemContents.size();i++){
                        int sort=itemContents.get(i).getSortColumn();
                        List<GoodsDetails> goodsDetailses = HomePageGoodsManager.getHomePageGoods(
                                AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getInterestId(),String.valueOf(sort));
                        fragment.goodsCache.put(String.valueOf(sort),goodsDetailses);
                        if(i==0 && goodsDetailses != null){
                            fragment.goods = goodsDetailses;
                        }
                    }
                }
            }
        }
        return homeTypeContents;
    }

    @Override
    protected void onPostExecute(Object o) {
        applyHomeTypes((List<HomeTypeContent>)o);
    }

    protected void applyHomeTypes(List<HomeTypeContent> list) {

        // Tabs are bound from the cache only if HomePageListener has not already bound fresh data.
        if (!fragment.loadedFlag) {

            fragment.errorPage.setVisibility(View.GONE);
            fragment.bindTabContents(list);
        }
        // The adapter is given goods only when at least one item is present.
        if (fragment.goods != null && fragment.goods.size() > 0) {

            fragment.shopAdapter.setGoodsList(fragment.goods);
        }
        super.onPostExecute(list);
    }
}
