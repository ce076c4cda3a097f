/*
 * Replaces the local cache for the current user role and module with the first network page. Notes
 * and banners are each deleted before they are saved, so an empty or null page leaves that part of
 * the cache empty. Everything runs off the UI thread. The notes come from the constructor, but the
 * banners are read from the owner fragment at the time the task runs.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;

import java.util.List;

class SaveNotesTask extends AsyncTask<Object,Void,Void> {

    final NotesResponseListener listener;
    final List notes;

    SaveNotesTask(NotesResponseListener listener,List notes){
        this.listener=listener;
        this.notes = notes;
    }

    @Override
    protected Void doInBackground(Object... args) {

        // The fragment is reached through the listener's owner field for the role id and module
        // id.
        LocalArticleManager
                .deleteArticles(AppApplication.getCurrentUserRole(listener.owner.activity.getBindIid()).getId(),
                        listener.owner.article.getModuleId());
        if (notes != null && notes.size() > 0) {
            LocalArticleManager
                    .saveNoteArticles(
                            notes,
                            AppApplication.getCurrentUserRole(listener.owner.activity.getBindIid()).getId(),
                            listener.owner.article.getModuleId());
        }
        ArticleBannerDbManager.deleteArticleBanners(
                AppApplication.getCurrentUserRole(listener.owner.activity.getBindIid()).getId(),
                listener.owner.article.getModuleId());
        if (listener.owner.banners != null && listener.owner.banners.size() > 0) {
            // Banners are saved with the role id only, while the delete above also takes the
            // module id.
            ArticleBannerDbManager.saveArticleBanners(listener.owner.banners,
                    AppApplication.getCurrentUserRole(listener.owner.activity.getBindIid()).getId());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
