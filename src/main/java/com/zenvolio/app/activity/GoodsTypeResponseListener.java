/*
 * Saves a goods-type reply through HomeSortPageManager, keyed by the parent type id and the
 * current role's interest id, then feeds the UI. A parentTypeId of 0 marks the top-level list: it
 * fills goodsTypeAdapter and loads goods for the first type. Any other id is a sub-list and fills
 * goodsContentAdapter.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HomeSortPageManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.homepage.SearchGoodsTypeResponse;

class GoodsTypeResponseListener extends MyResponseListener {
    final SortGoodsActivity activity;
    final long parentTypeId;

    GoodsTypeResponseListener(SortGoodsActivity activity, Context context, long parentTypeId) {
        super(context);
        this.activity = activity;
        this.parentTypeId = parentTypeId;
    }

    public void handleGoodsTypeResponse(SearchGoodsTypeResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            // Saving comes before the adapter checks, so the reply is stored even when the
            // adapters are null.
            HomeSortPageManager.saveSearchGoodsTypes(response.getGoods_type(),
                    parentTypeId, AppApplication.getCurrentUserRole(
                            activity.bindIid).getInterestId().longValue());
            if (parentTypeId == 0L) {
                if (activity.goodsTypeAdapter != null) {
                    activity.goodsTypeAdapter.setGoodsTypes(response.getGoods_type());
                    // loadGoods runs only when at least one top-level type came back. A null or
                    // empty list leaves the goods content as it was.
                    if (null != response.getGoods_type()
                            && response.getGoods_type().size() > 0) {
                        activity.loadGoods(response.getGoods_type().get(0).getType_id());
                    }
                }
            } else {
                if (activity.goodsContentAdapter != null) {
                    activity.goodsContentAdapter.setGoodsTypes(response.getGoods_type());
                }
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        handleGoodsTypeResponse((SearchGoodsTypeResponse)object);
    }
}
