/*
 * Handles the hot-words response. After the base class processes the reply, a successful reply's
 * tags are passed to the activity. When there is at least one tag, the header view is placed on
 * the history list.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.response.SearchWordsHotResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

import java.util.List;

class HotWordsResponseListener extends MyResponseListener {

    final OutdoorSearchActivity searchActivity;

    HotWordsResponseListener(OutdoorSearchActivity activity, Context context) {
        super(context);
        this.searchActivity = activity;
    }

    public void onHotWordsResponse(SearchWordsHotResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> tags = response.getRet();
            if (tags != null && tags.size() > 0) {
                // The adapter is detached and any old header removed before adding the header
                // back, so repeated responses do not stack a second copy; the adapter is then
                // reattached.
                searchActivity.historyList.setAdapter(null);
                searchActivity.historyList.removeHeaderView(searchActivity.headerView);
                searchActivity.historyList.addHeaderView(searchActivity.headerView);
                searchActivity.historyList.setAdapter(searchActivity.historyAdapter);
            }
            searchActivity.setSearchTags(tags);
        }
    }

    @Override
    public void onResponse(Object response) {
        onHotWordsResponse((SearchWordsHotResponse) response);
    }
}
