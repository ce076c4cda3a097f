/*
 * Applies one page of a keyword search reply to the fragment's shared goodsList, following the
 * same path as the goods list reply but without the brand logo. Page 1 replaces earlier results
 * and later pages append. A page of 10 or more goods sets hasNextPage and Idle, while fewer sets
 * TheEnd after 500 ms.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.homepage.SearchGoodsResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.ViewState;

class SearchGoodsListener extends MyResponseListener {
    final GoodsSearchFragment fragment;

    SearchGoodsListener(GoodsSearchFragment fragment,Context context){
        super(context);
        this.fragment = fragment;
    }

    public void onSearchGoodsResponse(SearchGoodsResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            fragment.itemRootView.setVisibility(View.VISIBLE);
            if(fragment.pageNumber==1){
                fragment.goodsList.clear();
            }
            fragment.goodsList.addAll(response.getGoods_info());
            if(response!=null&&response.getGoods_info().size()>=10){
                fragment.hasNextPage = true;
                fragment.loadMoreView.setState(ViewState.Idle);
            }else{
                fragment.loadMoreView.setStateDelayed(ViewState.TheEnd, 500);
                fragment.hasNextPage = false;
            }
            // A later page that leaves the list empty skips the adapter, but page 1 always pushes
            // the list, so an empty first page clears the goods shown.
            if(fragment.goodsAdapter!=null&&(fragment.goodsList.size()>0||fragment.pageNumber==1)){
                fragment.goodsAdapter.setGoods(fragment.goodsList);
            }
            // The toast appears only when nothing has been found across all pages loaded so far.
            if(fragment.goodsList.size()==0){
                CommonUtils.showToast(fragment.getActivity(),"暂未搜索到对应的内容");
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onSearchGoodsResponse((SearchGoodsResponse)response);
    }
}
