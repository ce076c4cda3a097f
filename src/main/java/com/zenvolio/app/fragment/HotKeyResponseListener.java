/*
 * Handles the hot keyword reply: on success with at least one keyword it adds the hot header above
 * the search history list. It then passes the keyword list, which may be null or empty, to the
 * fragment's showHotWords.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.shop.GoodsHotKeyResponse;

import java.util.List;

class HotKeyResponseListener extends MyResponseListener {
    final GoodsSearchFragment fragment;

    HotKeyResponseListener(GoodsSearchFragment fragment,Context context){
        super(context);
        this.fragment = fragment;
    }

    public void onHotKeysResponse(GoodsHotKeyResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            List<String> goods_hot_log = response.getRet();
            if(goods_hot_log!=null&&goods_hot_log.size()>0){
                // The adapter is cleared before addHeaderView and set again after it, so the
                // header is added while no adapter is attached and the history adapter is then
                // rewrapped with it.
                fragment.searchHistory.setAdapter(null);
                fragment.searchHistory.addHeaderView(fragment.hotHeader);
                fragment.searchHistory.setAdapter(fragment.historyAdapter);
            }
            fragment.showHotWords(goods_hot_log);
        }
    }

    @Override
    public void onResponse(Object response) {
        onHotKeysResponse((GoodsHotKeyResponse)response);
    }
}
