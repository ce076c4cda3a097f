/*
 * Applies a page of entries to NeedPayListFragment. The refresh flag fixed at request time decides
 * whether items are replaced and page set to 2, or appended and page incremented; fewer than 10
 * items mark the footer TheEnd. The empty view is attached here, after an answer, so it never
 * appears while the first load is still running.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.NeedPayInfo;
import com.garvarel.api.response.ActivityGetNeedPayResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class NeedPayResponseListener extends MyResponseListener {
    final NeedPayListFragment fragment;
    private final boolean refresh;

    NeedPayResponseListener(NeedPayListFragment needPayListFragment, Context context, boolean isRefresh) {
        super(context);
        fragment = needPayListFragment;
        refresh=isRefresh;
    }

    public void onResponse(ActivityGetNeedPayResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        fragment.listView.setEmptyView(fragment.emptyView);
        // A null list leaves items and page untouched and only returns the footer to Idle.
        if (response.getList() == null) {
            fragment.footerView.setState(ViewState.Idle);
        } else {
            int size;
            List<NeedPayInfo> infos = response.getList();
            if (refresh) {
                fragment.page = 2;
                fragment.adapter2.setItems(infos);
                size = infos.size();
            } else {
                fragment.page++;
                size = infos.size();
                fragment.adapter2.appendItems(infos);
            }
            // Example: a refresh returning 10 items sets page 2 and Idle; a following load
            // returning 4 sets page 3 and TheEnd after 500 ms.
            if (size < 10) {
                fragment.footerView.setStateDelayed(ViewState.TheEnd, 500L);
            } else {
                fragment.footerView.setState(ViewState.Idle);
            }
            fragment.adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object result) {
        onResponse((ActivityGetNeedPayResponse) result);
    }
}
