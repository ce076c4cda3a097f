/*
 * Applies a successful goods praise to the local GoodsDetails and redraws its grid cell, then
 * releases the praiseInProgress guard that praiseGoods set. The update is done locally rather than
 * by reloading the goods.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GoodRecommendBean;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.garvarel.api.response.PraiseResponse;

import java.util.ArrayList;
import java.util.List;

class GoodsPraiseListener extends MyResponseListener {
    final HomeShopFragment fragment;
    final GoodsDetails details;
    final int position;

    GoodsPraiseListener(HomeShopFragment fragment, Context context, GoodsDetails details, int position) {
        super(context);
        this.fragment = fragment;
        this.details = details;
        this.position = position;
    }

    /**
     * Each field is updated by hand so the cell matches the server. For example, a cheer count of
     * 4 becomes 5, and the current role's avatar is put first in the praise list.
     */
    public void handlePraiseResponse(PraiseResponse r) {
        super.onResponse(r);
        if (r.isSuccess()) {
            details.setCheer_count(details.getCheer_count() + 1);
            details.setIsPraise(true);
            List<GoodRecommendBean> praises = details.getPraises();
            // A goods item with no praises yet gets a new list. setPraises then stores it, so the
            // prepend is not lost.
            if (praises == null) {
                praises = new ArrayList<>();
            }
            GoodRecommendBean bean = new GoodRecommendBean();
            bean.setRid(AppApplication.getUserRole(fragment.activity.getBindIid()).getId());
            bean.setImg_path(AppApplication.getUserRole(fragment.activity.getBindIid()).getImgPath());
            praises.add(0, bean);
            details.setPraises(praises);
            // position is the adapter index captured when the praise was sent, so only that cell
            // is rebound.
            fragment.shopAdapter.notifyItemChanged(position);
        }
        // Runs on failure replies too. Otherwise praiseGoods would ignore every later tap.
        fragment.praiseInProgress = false;
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResponse((PraiseResponse) response);
    }
}
