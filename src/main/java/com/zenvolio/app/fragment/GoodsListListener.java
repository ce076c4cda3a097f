/*
 * Applies one page of a goods list reply to the search fragment. On success it shows the item
 * area, and on page 1 it clears earlier goods and shows or hides the brand logo; each page's goods
 * are appended to the shared goodsList. A page of 10 or more goods is taken to mean more pages
 * exist, which sets hasNextPage and the load-more view state, and the adapter then gets the whole
 * list.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.shop.GoodsListResponse;
import com.zenvolio.app880.R;
import com.zenvolio.app.view.ViewState;

class GoodsListListener extends MyResponseListener {
    final GoodsSearchFragment fragment;

    GoodsListListener(GoodsSearchFragment fragment,Context context){
        super(context);
        this.fragment = fragment;
    }

    public void onGoodsListResponse(GoodsListResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            fragment.itemRootView.setVisibility(View.VISIBLE);
            if(fragment.pageNumber==1){
                fragment.goodsList.clear();
                String logoUrl = response.getBrand_image();
                if(!TextUtils.isEmpty(logoUrl)){
                    fragment.brandImg.setVisibility(View.VISIBLE);
                    // The placeholder colour shows until Glide finishes loading the logo into
                    // brandImg.
                    Glide.with(fragment.getActivity()).load(logoUrl).placeholder(R.color.default_img).into(fragment.brandImg);
                }else{
                    fragment.brandImg.setVisibility(View.GONE);
                }
            }
            fragment.goodsList.addAll(response.getGoods_info());
            // For example, 10 goods gives hasNextPage true with the view set to Idle at once,
            // while 7 goods gives false with TheEnd set after 500 ms.
            if(response!=null&&response.getGoods_info().size()>=10){
                fragment.hasNextPage = true;
                fragment.loadMoreView.setState(ViewState.Idle);
            }else{
                fragment.loadMoreView.setStateDelayed(ViewState.TheEnd, 500);
                fragment.hasNextPage = false;
            }
            // The adapter always receives the current list, even when it is empty.
            if(fragment.goodsAdapter!=null){
                fragment.goodsAdapter.setGoods(fragment.goodsList);
            }

        }
    }

    @Override
    public void onResponse(Object response) {
        onGoodsListResponse((GoodsListResponse)response);
    }
}
