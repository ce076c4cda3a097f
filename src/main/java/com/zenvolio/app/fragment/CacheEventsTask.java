/*
 * Replaces the cached activities and banners for the current user role and module with the first
 * page just received, on a background thread. The list response handler starts it and passes
 * itself as listener, and the fragment is reached through that listener. Activities and banners
 * are each deleted first and then saved again only when non-empty, so an empty first page leaves
 * that part of the cache empty.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;

import java.util.List;

class CacheEventsTask extends AsyncTask {
    final EventListResponseListener listener;
    final List cacheActivities;

    CacheEventsTask(EventListResponseListener listener, List cacheActivities) {
        this.listener = listener;
        this.cacheActivities = cacheActivities;
    }

    protected Void saveInBackground(Object... params) {
        LocalArticleManager.deleteArticles(AppApplication.getCurrentUserRole(this.listener.fragment.activity.getBindIid()).getId(), this.listener.fragment.article.getModuleId());
        if(this.cacheActivities != null && this.cacheActivities.size() > 0) {
            LocalArticleManager.saveActivityArticles(this.cacheActivities, AppApplication.getCurrentUserRole(this.listener.fragment.activity.getBindIid()).getId(), this.listener.fragment.article.getModuleId());
        }

        ArticleBannerDbManager.deleteArticleBanners(AppApplication.getCurrentUserRole(this.listener.fragment.activity.getBindIid()).getId(), this.listener.fragment.article.getModuleId());
        if(this.listener.fragment.banners.size() > 0) {
            // Banners are saved by role id alone, while the delete above also passes the module
            // id.
            ArticleBannerDbManager.saveArticleBanners(this.listener.fragment.banners, AppApplication.getCurrentUserRole(this.listener.fragment.activity.getBindIid()).getId());
        }

        return null;
    }

    protected void onSaved(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onSaved((Void) o);
    }
}
