/*
 * Replaces the local cache for the current user role and the fragment's module with the first page
 * just received, so LoadLocalDataTask can show it on the next open. Articles and banners are each
 * deleted before saving, so an empty page or banner list leaves the cache empty rather than stale.
 * All of it runs on a worker thread and reaches the fragment through the listener.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;

import java.util.List;

class SaveMateArticlesTask extends AsyncTask<Object, Void, Void> {
    final MateListResponseListener listener;
    /**
     * Raw list of the response's MateInfo items; it may be null.
     */
    final List articles;

    SaveMateArticlesTask(MateListResponseListener mateListResponseListener, List mateInfos) {
        listener = mateListResponseListener;
        articles = mateInfos;
    }

    protected Void saveInBackground(Object[] params) {
        LocalArticleManager.deleteArticles(AppApplication.getCurrentUserRole(listener.fragment.activity.getBindIid()).getId().longValue()
                , listener.fragment.article.getModuleId().intValue());
        if (articles != null && articles.size() > 0) {
            LocalArticleManager.saveMateArticles(articles
                    , AppApplication.getCurrentUserRole(listener.fragment.activity.getBindIid()).getId()
                    , listener.fragment.article.getModuleId().intValue());
        }
        ArticleBannerDbManager.deleteArticleBanners(AppApplication.getCurrentUserRole(listener.fragment.activity.getBindIid()).getId()
                , listener.fragment.article.getModuleId());
        // Banners are read from the fragment when the task runs, not captured with the articles.
        if (listener.fragment.banners.size() > 0) {
            ArticleBannerDbManager.saveArticleBanners(listener.fragment.banners
                    , AppApplication.getCurrentUserRole(listener.fragment.activity.getBindIid()).getId().longValue());
        }
        return null;
    }

    protected void onSaved(Void result) {
        // Nothing is updated on the main thread after saving.
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Object[] params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaved(result);
    }
}
