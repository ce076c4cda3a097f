/*
 * Loads the sub-types under one parent goods type for the current role's interest from
 * HomeSortPageManager, off the UI thread. It then shows them in SortGoodsActivity's
 * goodsContentAdapter if that adapter exists.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.database.manager.HomeSortPageManager;

import java.util.List;

class LoadSubGoodsTypesTask extends
        AsyncTask<Object, Long, List<SearchGoodsTypeBean>> {
    final SortGoodsActivity activity;
    final long parentTypeId;

    LoadSubGoodsTypesTask(SortGoodsActivity activity, long parentTypeId) {
        this.activity = activity;
        this.parentTypeId = parentTypeId;
    }

    protected List<SearchGoodsTypeBean> loadSubGoodsTypes(Object... params) {
        // This query uses the same interest id and parent type id pair that
        // GoodsTypeResponseListener saves under.
        return HomeSortPageManager
                .loadSearchGoodsTypes(AppApplication.getCurrentUserRole(
                        activity.bindIid).getInterestId().longValue(), parentTypeId);
    }

    protected void showSubGoodsTypes(List<SearchGoodsTypeBean> result) {
        // If the adapter is null, the loaded list is dropped.
        if (activity.goodsContentAdapter != null) {
            activity.goodsContentAdapter.setGoodsTypes(result);
        }
        super.onPostExecute(result);
    }

    @Override
    protected List<SearchGoodsTypeBean> doInBackground(Object... params) {
        return loadSubGoodsTypes(params);
    }

    @Override
    protected void onPostExecute(List<SearchGoodsTypeBean> result) {
        showSubGoodsTypes(result);
    }
}
