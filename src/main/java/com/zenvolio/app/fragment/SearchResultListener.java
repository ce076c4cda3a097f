/*
 * Handles a keyword search response: on success it shows the result list and gives the adapter the
 * results with the keyword that was searched; on failure only the base handling runs.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.SearchActivitySearchResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class SearchResultListener extends MyResponseListener {

    final SearchFragment owner;
    /**
     * The query this response belongs to, fixed when the request is sent.
     */
    final String keyword;

    SearchResultListener(SearchFragment owner, Context context, String keyword) {
        super(context);
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Object response) {
        handleSearchResponse((SearchActivitySearchResponse) response);
    }

    public void handleSearchResponse(SearchActivitySearchResponse res) {
        super.onResponse(res);
        if (res.isSuccess()) {
            owner.resultList.setVisibility(View.VISIBLE);
            owner.resultAdapter.setData(res.getObjs(), keyword);
        }
    }
}
