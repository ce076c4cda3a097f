/*
 * Loads cached hot items for the current bind iid on a background thread, then puts them into the
 * search fragment's hot list back on the main thread.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.garvarel.api.domain.HotObj;
import com.zenvolio.app.database.manager.HotRecommendManager;

import java.util.List;

class HotTagsLoadTask extends AsyncTask {

    final SearchFragment owner;

    HotTagsLoadTask(SearchFragment owner) {
        super();
        this.owner = owner;
    }

    protected List<HotObj> loadHotTagsFromDb(Object... params) {
        List<HotObj> list = HotRecommendManager.getHotObjList(owner.activity
                .getBindIid());
        return list;
    }

    protected void onHotTagsLoaded(List<HotObj> result) {
        super.onPostExecute(result);
        // Skipped if the adapter was never created; a cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so it never reaches this line.
        if (owner.hotAdapter != null) {
            owner.hotAdapter.setHotObjs(result);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHotTagsFromDb(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onHotTagsLoaded((List<HotObj>) result);
    }

}
