/*
 * Handles the hot-words response for SearchFragment. On success with a non-empty list it places
 * the header on the history list, and on any success it passes the list to showHotTags.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.SearchWordsHotResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

import java.util.List;

class HotWordsResponseListener extends MyResponseListener {

    final SearchFragment outer;

    HotWordsResponseListener(SearchFragment outer, Context cxt) {
        super(cxt);
        this.outer = outer;
    }

    public void handleHotWords(SearchWordsHotResponse res) {
        super.onResponse(res);
        if (res.isSuccess()) {
            List<String> list = res.getRet();
            if (list != null && list.size() > 0) {
                // Detaches the adapter, removes and re-adds the header, then sets the adapter
                // again. This way repeated responses never stack a second header, and the list
                // wraps the header again.
                outer.historyList.setAdapter(null);
                outer.historyList.removeHeaderView(outer.headerView);
                outer.historyList.addHeaderView(outer.headerView);
                outer.historyList.setAdapter(outer.historyAdapter);
            }
            outer.showHotTags(list);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleHotWords((SearchWordsHotResponse) response);
    }
}
