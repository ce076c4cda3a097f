/*
 * Handles the reply to a remove-from-store request for one goods item: on success it marks that
 * item as not in the shop and refreshes the goods list, and on every reply it clears
 * storeRequesting.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.shop.GoodsDelStoreResponse;

class DelStoreListener extends  MyResponseListener{

    final GoodsSearchFragment fragment;
    final Goods goods;

    DelStoreListener(GoodsSearchFragment fragment,Context context,Goods goods){
        super(context);
        this.fragment = fragment;
        this.goods = goods;
    }

    public void onDelStoreResponse(GoodsDelStoreResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            if(fragment.goodsAdapter!=null){
                goods.setIsInShop(false);
                fragment.goodsAdapter.notifyDataSetChanged();
            }
        }
        fragment.storeRequesting = false;
    }

    @Override
    public void onResponse(Object response) {
        // This is the entry point for the parsed reply; the cast throws ClassCastException if the
        // reply is any other type.
        onDelStoreResponse((GoodsDelStoreResponse)response);
    }
}
