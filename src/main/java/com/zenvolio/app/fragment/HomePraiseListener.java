/*
 * Applies a successful praise to a home item's local HomeItemContent and redraws its cell, then
 * releases the recommendInProgress guard that praiseItem set. The update is done locally rather
 * than by reloading the home page.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GoodRecommendBean;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.network.restful.MyResponseListener;

import java.util.ArrayList;
import java.util.List;

class HomePraiseListener extends MyResponseListener {
    final HomeShopFragment fragment;
    final HomeItemContent item;
    final int position;

    HomePraiseListener(HomeShopFragment fragment, Context context, HomeItemContent item, int position) {
        super(context);
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    /**
     * The praise number goes up by one and the current role's id and avatar are put first in the
     * praise list. For example, 7 becomes 8 and the new avatar shows in front.
     */
    public void handlePraiseResponse(PraiseResponse r) {
        super.onResponse(r);
        if (r.isSuccess()) {
            item.setPraiseNum(item.getPraiseNum() + 1);
            item.setIsPraise(true);
            List<GoodRecommendBean> praises = item.getPraises();
            // An item with no praises yet gets a new list. setPraises stores it back on the item.
            if (praises == null) {
                praises = new ArrayList<>();
            }
            GoodRecommendBean bean = new GoodRecommendBean();
            bean.setRid(AppApplication.getUserRole(fragment.activity.getBindIid()).getId());
            bean.setImg_path(AppApplication.getUserRole(fragment.activity.getBindIid()).getImgPath());
            praises.add(0, bean);
            item.setPraises(praises);
            // position is the adapter index captured when praiseItem was called.
            fragment.shopAdapter.notifyItemChanged(position);
        }
        // Runs on failure replies too, so a rejected praise does not lock out later taps.
        fragment.recommendInProgress = false;
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResponse((PraiseResponse) response);
    }
}
