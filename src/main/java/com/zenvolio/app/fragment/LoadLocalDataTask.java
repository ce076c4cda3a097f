/*
 * Fills the mate list and the banner header from the local database before the network answers. On
 * a worker thread it reads the cached articles and banners for the current user role and the
 * fragment's module, parsing each article's stored JSON into a MateInfo. Back on the main thread
 * it replaces the fragment's mates, updates the adapter and banner header, and chooses between the
 * empty layout and the list. It shares the fragment's mates and banners fields with the network
 * listeners, so whichever finishes last decides what is shown.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

class LoadLocalDataTask extends AsyncTask<Object, Void, List<MateInfo>> {
    final MateListFragment fragment;

    LoadLocalDataTask(MateListFragment listFragment) {
        fragment = listFragment;
    }

    protected List<MateInfo> loadInBackground(Object[] params) {
        List<MateInfo> mates = new ArrayList<>();
        List<LocalArticle> localMates = LocalArticleManager.getArticles(
                AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId().longValue()
                , (long) fragment.article.getModuleId().intValue());
        // A null result from the cache means nothing was stored; the task then returns an empty
        // list, never null.
        if (localMates != null) {
            for (LocalArticle mate : localMates) {
                mates.add(JsonUtils.GsonParser.fromJson(mate.getContent(), MateInfo.class));
            }
        }
        // Banners are written straight into the fragment field here, off the main thread, and read
        // back in updateUi.
        fragment.banners = ArticleBannerDbManager.getArticleBanners(
                AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId().longValue()
                , fragment.article.getModuleId().intValue());
        return mates;
    }

    protected void updateUi(List<MateInfo> result) {
        //广告模块处理
        if (fragment.banners != null && fragment.banners.size() > 0) {
            fragment.bannerHeaderView.setAdvs(fragment.banners);
            fragment.bannerHeaderView.setBannerVisible(true);
            fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.bannerHeaderView.startAutoPlay();
        } else {
            fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // Mates are cleared even when the cache returned nothing, so stale rows never survive a
        // cache load; the adapter is only told to redraw when rows were found.
        fragment.mates.clear();
        if (result != null && result.size() > 0) {
            fragment.mates.addAll(result);
            fragment.adapter.setMateInfos(fragment.mates);
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.mates.size() == 0) {
            fragment.bannerHeaderView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // The empty layout appears only when there are no mates, the banner list is non-null and
        // empty, and the comment-notification row is hidden; a null banner list falls to the else
        // branch and hides it.
        if (fragment.mates.size() == 0 && fragment.banners != null && fragment.banners.size() == 0
                && fragment.bannerHeaderView.getllCommentNofityVisible() == View.GONE) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.loadingView.setStateDelayed(ViewState.TheEnd, 500L);
        }
        fragment.loadingView.setStateDelayed(ViewState.TheEnd, 500L);
        super.onPostExecute(result);
    }

    @Override
    protected List<MateInfo> doInBackground(Object[] params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<MateInfo> result) {
        updateUi(result);
    }
}
