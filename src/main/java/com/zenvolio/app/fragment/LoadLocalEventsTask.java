/*
 * Fills the event list from the local cache. In the background it reads the stored articles for
 * the current role and module, parses each one's JSON content into an activity, and reads the
 * cached banners. On the main thread it replaces the activity list, shows or hides the banner
 * header and divider, and sets the empty view and footer.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.manager.ArticleBannerDbManager;
import com.zenvolio.app.database.manager.LocalArticleManager;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class LoadLocalEventsTask extends AsyncTask {
    final EventFragment fragment;

    LoadLocalEventsTask(EventFragment fragment) {
        this.fragment = fragment;
    }

    protected List<ActivityInfo> loadInBackground(Object... params) {
        List<ActivityInfo> items = new ArrayList();
        List<LocalArticle> articles = LocalArticleManager.getArticles(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), fragment.article.getModuleId());
        if(articles != null) {
            Iterator iterator = articles.iterator();

            while(iterator.hasNext()) {
                LocalArticle localArticle = (LocalArticle)iterator.next();
                // Each cached row's content is parsed with Gson; null content gives null, which is
                // added as it is.
                ActivityInfo activityInfo = JsonUtils.gson.fromJson(localArticle.getContent(), ActivityInfo.class);
                items.add(activityInfo);
            }
        }

        // Banners are assigned to the fragment on the background thread, before showResult reads
        // them on the main thread.
        fragment.banners = ArticleBannerDbManager.getArticleBanners(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId(), fragment.article.getModuleId());
        return items;
    }

    protected void showResult(List<ActivityInfo> result) {
        // With no cached banners the header is left as it was and only the divider is hidden.
        if(fragment.banners == null || fragment.banners.size() <= 0) {
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        } else {
            fragment.headerView.setAdvs(fragment.banners);
            fragment.headerView.setBannerVisible(true);
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.headerView.startAutoPlay();
        }

        // Clearing first means the cache replaces whatever list is on screen rather than adding to
        // it.
        fragment.activities.clear();
        if(result != null) {
            fragment.activities.addAll(result);
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
        }

        if(fragment.activities.size() == 0) {
            fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // The empty view only shows when there are no activities, no banners, and the comment
        // notice is hidden.
        if(fragment.activities.size() == 0 && fragment.banners != null && fragment.banners.size() == 0 && fragment.headerView.getllCommentNofityVisible() == View.GONE) {
            fragment.emptyView2.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView2.setVisibility(View.GONE);
        }

        // The footer always ends in TheEnd, so scrolling loads no more pages until a server
        // response sets it back to idle.
        fragment.loadingView.setStateDelayed(ViewState.TheEnd, 500L);
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((List<ActivityInfo>) o);
    }
}
