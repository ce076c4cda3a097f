/*
 * Lists who liked a given item, paging results from the server into a pull-to-refresh list.
 * Pulling down requests page 1. Reaching the last row requests the next page, but only while the
 * footer is Idle. showFirstPage replaces the rows and appendPage adds to them. The footer state
 * acts as the paging gate: Loading blocks repeat requests, TheEnd stops them, and updateFooter
 * picks Idle or TheEnd from each page's size.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvarel.api.domain.PraiseRole;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.PraiseGetListRequest;
import com.garvarel.api.request.PraiseGetListTask;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommonLikerActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Stores sourceId under the same extra key that onCreate reads back, so the two strings must
     * stay identical.
     */
    public static Intent newIntent(Activity activity, String sourceId) {
        Intent intent = new Intent(activity, CommonLikerActivity.class);
        intent.putExtra("@#hl*uecp[-7dnv+", sourceId);
        return intent;
    }

    private LoadMoreFooter footer;

    PullToRefreshListView listView;

    private String sourceId;
    /**
     * Next page to request when appending: showFirstPage sets it to 2 and each appendPage moves it
     * on by one.
     */
    private int page = 1;

    final void showIdleFooter() {
        footer.setState(ViewState.Idle);
    }

    BaseListAdapter<PraiseRole> adapter;

    final void completeRefresh() {
        listView.onRefreshComplete();
    }

    private void updateFooter(List<PraiseRole> list) {
        // A page of 10 or more rows counts as full and leaves the footer Idle for another load; a
        // page of 7 rows sets TheEnd, so onLastItemVisible stops requesting.
        if (list.size() >= 10) {
            footer.setState(ViewState.Idle);
        } else {
            footer.setState(ViewState.TheEnd);
        }
    }

    /**
     * Caches one LikerViewHolder in each row view's tag, so recycled views reuse their holder.
     */
    LikerViewHolder getHolder(View view) {
        LikerViewHolder holder = (LikerViewHolder) view.getTag();
        if (holder == null) {
            holder = new LikerViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    private void ensureEmptyView() {
        View emptyView = listView.getRefreshableView().getEmptyView();
        // The empty view is installed once, on the first result, so the empty message does not
        // appear while the first page is still loading.
        if(emptyView == null) {
            View view = ErrorViewUtils.createEmptyView(mLayoutInflater,"空空如也o(╯□╰)o");
            listView.setEmptyView(view);
        }
    }

    private void requestLikers(boolean refresh) {
        PraiseGetListRequest params = new PraiseGetListRequest(AppApplication.getAccessToken());
        // Scopes the request to the current user's role for bindIid: the role id goes in as rid,
        // its interest id as iid, and sourceId as the key point.
        UserRole userRole = AppApplication.getCurrentUserRole(bindIid);
        params.setRid(userRole.getId());
        params.setIid(userRole.getInterestId());
        // A refresh always asks for page 1 and leaves page unchanged until showFirstPage sets it.
        if (refresh) {
            params.setPageNum(1);
        } else {
            params.setPageNum(page);
        }
        params.setKeyPoint(sourceId);
        PraiseGetListTask task = new PraiseGetListTask(params,
                new PraiseListResponseListener(this, this, refresh),
                new PraiseListErrorListener(this, this, refresh)
        );
        executeRequest(task, false);
    }

    @Override
    public void onLastItemVisible() {
        // Only an Idle footer starts a load; switching it to Loading first keeps repeated scroll
        // callbacks from requesting the same page twice.
        if (footer.getState() == ViewState.Idle) {
            footer.setState(ViewState.Loading);
            requestLikers(false);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        requestLikers(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list's own adapter can return null for rows without data, such as the footer, hence
        // the check.
        PraiseRole praiseRole = (PraiseRole) adapterView.getAdapter().getItem(position);
        if(praiseRole != null) {
            long currentInterestId = CommonUtils.getCompanyInterestId(this);
            // A personal page opens only when the liker's iid equals the current company interest
            // id; other taps are ignored.
            if(currentInterestId == praiseRole.getIid()) {
                CommonUtils.openPersonalPage(this, praiseRole.getId());
            }
        }
    }

    protected void showFirstPage(List<PraiseRole> result) {
        ensureEmptyView();
        completeRefresh();
        adapter.setItems(result);
        adapter.notifyDataSetChanged();
        updateFooter(result);
        // Page 1 has just been shown, so the next append asks for page 2.
        page = 2;
    }

    protected void appendPage(List<PraiseRole> result) {
        adapter.appendItems(result);
        adapter.notifyDataSetChanged();
        updateFooter(result);
        page++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("喜欢");
        setContentView(R.layout.activity_liker);
        sourceId = getIntent().getStringExtra("@#hl*uecp[-7dnv+");
        footer = new LoadMoreFooter(this);
        // Starting at TheEnd keeps onLastItemVisible from loading anything until the first page
        // arrives.
        footer.setState(ViewState.TheEnd);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.getRefreshableView().setOnItemClickListener(this);
        adapter = new LikerListAdapter(this, this, new ArrayList<PraiseRole>());
        listView.setAdapter(adapter);
        // The first load starts 500 ms after creation, through CommonLikerRefreshRunnable.
        listView.postDelayed(new CommonLikerRefreshRunnable(this), 500);
    }
}
