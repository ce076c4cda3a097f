package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class RefreshHandler extends  Handler{
    final HomeShopFragment fragment;

    RefreshHandler(HomeShopFragment homeShopFragment) {
        this.fragment=homeShopFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Sorts are loaded only when a sort is selected; otherwise paging is marked
        // finished with no more data.
        super.handleMessage(msg);
        if(fragment.shopAdapter == null){
            return;
        }
        if(!TextUtils.isEmpty(fragment.shopAdapter.getSelectedTag())){
            fragment.loadGoodsBySort(fragment.shopAdapter.getSelectedTag(), false);

        }else{
            // This branch is reached only when shopAdapter is present.
            fragment.shopAdapter.setLoadFinished(true);
            fragment.shopAdapter.setFooterEnabled(false);
            fragment.loadingMore = false;
        }
    }
}
