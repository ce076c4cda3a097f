/*
 * Shows the cached notes and banners for the current user role and module while the network list
 * loads. The work is split across threads. doInBackground reads the local database off the UI
 * thread and fills owner.banners. onPostExecute then fills the header, the notes list and the
 * empty and footer states. It shares loadSucceeded with NotesResponseListener, so a network result
 * that arrives first is not replaced by the cache.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

class LocalNotesTask extends AsyncTask<Object,Void,List<NoteInfo>> {

    final NoteListFragment owner;

    LocalNotesTask(NoteListFragment fragment){
        this.owner=fragment;
    }
    @Override
    protected List<NoteInfo> doInBackground(Object... params) {
        // The flag is cleared before the database read. If the network response sets it to true
        // before onPostExecute runs, the cached notes are not added.
        owner.loadSucceeded = false;
        List<NoteInfo> notes = new ArrayList<>();
        List<LocalArticle> data = LocalArticleManager
                .getArticles(AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), owner.article.getModuleId());
        if (data != null) {
            for (LocalArticle article : data) {
                // Each cached article stores a note as JSON, which is parsed back into a NoteInfo
                // in the stored order.
                notes.add(JsonUtils.fromJson(article.getContent(), NoteInfo.class));
            }
        }
        owner.banners = ArticleBannerDbManager.getArticleBanners(
                AppApplication.getCurrentUserRole(owner.activity.getBindIid()).getId(), owner.article.getModuleId());
        return notes;
    }

    @Override
    protected void onPostExecute(List<NoteInfo> result) {
        // The banner carousel and its divider are shown only when cached banners exist. Otherwise
        // the divider is hidden.
        if (owner.banners != null && owner.banners.size() > 0) {
            owner.headerView.setAdvs(owner.banners);
            owner.headerView.setBannerVisible(true);
            owner.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            owner.headerView.startAutoPlay();
        } else {
            owner.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        owner.notes.clear();
        // If a network load succeeded in the meantime, notes stays empty here rather than taking
        // the cached list.
        if (result != null && !owner.loadSucceeded) {
            owner.notes.addAll(result);
        }
        owner.adapter.setNotes(owner.notes);
        if (owner.notes.size() == 0) {
            owner.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // The empty view appears only when all of these hold: no notes, a non-null but empty
        // banner list, and a hidden comment-notification row. A null banner list therefore falls
        // into the else branch.
        if (owner.notes.size() == 0 && owner.banners != null && owner.banners.size() == 0 && owner.headerView.getllCommentNofityVisible() == View.GONE) {
            owner.emptyView3.setVisibility(View.VISIBLE);
        } else {
            owner.emptyView3.setVisibility(View.GONE);
            // Marking the footer TheEnd after 500 ms stops LoadMoreListener4 from paging past the
            // cached list.
            owner.loadingView.setStateDelayed(ViewState.TheEnd, 500);
        }
        super.onPostExecute(result);
    }

}
