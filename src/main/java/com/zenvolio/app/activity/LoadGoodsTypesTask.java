/*
 * Fills SortGoodsActivity's two goods-type lists from HomeSortPageManager. In the background it
 * loads the top-level types (parent 0) for the current role's interest and, if any exist, loads
 * the first type's sub-types into activity.typeList. On the UI thread both lists go to their
 * adapters.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.database.manager.HomeSortPageManager;

import java.util.List;

class LoadGoodsTypesTask extends
        AsyncTask<Object, Long, List<SearchGoodsTypeBean>> {
    final SortGoodsActivity activity;

    LoadGoodsTypesTask(SortGoodsActivity activity) {
        this.activity = activity;
    }

    protected List<SearchGoodsTypeBean> loadGoodsTypes(Object... params) {
        List<SearchGoodsTypeBean> list = HomeSortPageManager
                .loadSearchGoodsTypes(
                        AppApplication.getCurrentUserRole(activity.bindIid)
                                .getInterestId().longValue(), 0L);
        if (null != list && list.size() > 0) {
            // typeList is written here and read in showGoodsTypes; AsyncTask runs doInBackground
            // before onPostExecute. If the top-level list is null or empty, typeList keeps its
            // earlier value.
            activity.typeList = HomeSortPageManager.loadSearchGoodsTypes(
                    AppApplication.getCurrentUserRole(activity.bindIid)
                            .getInterestId().longValue(), list.get(0).getType_id());
        }
        return list;
    }

    protected void showGoodsTypes(List<SearchGoodsTypeBean> result) {
        // Each adapter is checked separately, so a missing one just skips its list.
        if (activity.goodsTypeAdapter != null) {
            activity.goodsTypeAdapter.setGoodsTypes(result);
        }
        if (activity.goodsContentAdapter != null) {
            activity.goodsContentAdapter.setGoodsTypes(activity.typeList);
        }
        super.onPostExecute(result);
    }

    @Override
    protected List<SearchGoodsTypeBean> doInBackground(Object... params) {
        return loadGoodsTypes(params);
    }

    @Override
    protected void onPostExecute(List<SearchGoodsTypeBean> result) {
        showGoodsTypes(result);
    }
}
