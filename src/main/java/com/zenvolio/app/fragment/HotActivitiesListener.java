/*
 * Handles the hot-items response: on success it shows the items in the hot list and saves them
 * under the current bind iid, the same key HotTagsLoadTask reads from; on failure only the base
 * handling runs.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.SearchActivityHotResponse;
import com.zenvolio.app.database.manager.HotRecommendManager;
import com.zenvolio.app.network.restful.MyResponseListener;

class HotActivitiesListener extends MyResponseListener {

    final SearchFragment owner;

    HotActivitiesListener(SearchFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        handleHotResponse((SearchActivityHotResponse) response);
    }

    public void handleHotResponse(SearchActivityHotResponse res) {
        // Base handling runs before the success check, so it applies to failed responses too.
        super.onResponse(res);
        if (res.isSuccess()) {
            owner.hotAdapter.setHotObjs(res.getObjs());
            HotRecommendManager.saveHotObjList(res.getObjs(), owner.activity.getBindIid());
        }
    }
}
