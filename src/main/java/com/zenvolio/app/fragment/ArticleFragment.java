/*
 * Abstract base for list screens tied to one article. It holds the pull-to-refresh list, its empty
 * view, a load-more footer, a position index and the current article, and leaves location and
 * title to subclasses. loadCommentNotify registers this fragment with
 * ArticleCommentNotifyDbManager and reads the stored notification for the current role. onDestroy
 * removes that registration before the base teardown runs.
 */
package com.zenvolio.app.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.ArticleModule;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.database.manager.ArticleCommentNotifyListener;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class ArticleFragment extends BaseFragment implements AdapterView.OnItemClickListener,ArticleCommentNotifyListener {
    protected PullToRefreshListView listView;
    protected View emptyView;
    protected LoadMoreFooter loadingView;
    /**
     * Stays -1 until setIndex is called.
     */
    protected int index = -1;
    protected ArticleCommentNotify commentNotify;
    protected ArticleModule article;
    public ArticleModule getArticle() {
        return article;
    }

    public abstract void setLocation(double lat, double lng);

    public void setIndex(int index) {
        this.index = index;
    }

    public void setArticle(ArticleModule article) {
        this.article = article;
    }

    protected void showEmptyView(String text) {
        // The empty view is built only once, so later calls with different text keep the first
        // view and its text.
        if (listView.getRefreshableView().getEmptyView() == null) {
            emptyView = ErrorViewUtils.createEmptyView(inflater, R.drawable.page_null_icon_find, text);
            emptyView.setBackgroundColor(Color.WHITE);
            listView.setEmptyView(emptyView);
        }
    }

    public void setHasMore(boolean hasMore) {

    }

    public void loadCommentNotify(){
        ArticleCommentNotifyDbManager.addListener(this);
        // A current user role must exist for the activity's bound id, because getId is called on
        // it directly.
        commentNotify = ArticleCommentNotifyDbManager.getCommentNotify(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
    }

    public abstract void setTitle(String title);

    public void scrollToTop(){
        if(listView!=null)
            listView.getRefreshableView().smoothScrollToPosition(0);
    }

    public void setSubtitle(String subtitle){};

    @Override
    public void onDestroy() {
        ArticleCommentNotifyDbManager.removeListener(this);
        super.onDestroy();
    }
}
