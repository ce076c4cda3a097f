/*
 * Replaces the current role's cached collects with one server page, off the main thread. Each
 * Collect is stored whole as Gson JSON, together with its collect id and the role id looked up
 * through the activity's bindIid. All rows for the role are deleted before the new ones are saved,
 * so the cache holds only this page.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.Collect;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.manager.CollectDbManager;
import com.zenvolio.app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class CollectSaveTask extends AsyncTask {

    final CollectListResponseListener listener;
    final List collects;

    CollectSaveTask(CollectListResponseListener listener, List collects) {
        this.listener = listener;
        this.collects = collects;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        List<LocalCollect> localCollects = new ArrayList<>();
        for (Collect c : (List<Collect>) collects) {
            LocalCollect localCollect = new LocalCollect();
            localCollect.setId(c.getCollectId().longValue());
            localCollect.setRid(AppApplication.getCurrentUserRole(this.listener.activity.bindIid).getId());
            localCollect.setCollect(JsonUtils.GsonParser.toJson(c));
            localCollects.add(localCollect);
        }
        CollectDbManager.deleteAll(AppApplication.getCurrentUserRole(this.listener.activity.bindIid).getId());
        CollectDbManager.saveAll(localCollects);
        return null;
    }
}
