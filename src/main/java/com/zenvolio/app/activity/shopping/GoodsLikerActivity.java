/*
 * Shows the users who liked one product in a paged pull-to-refresh list and opens a liker's
 * personal page on tap. The product id comes from the launch intent; loadLikers asks for page 1 on
 * refresh or pageNum otherwise, and passes the refresh flag to GoodsLikerResponseListener. The
 * footer state gates load-more requests, and a runnable posted 500 ms after creation deals with
 * the empty state.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.adapter2.GoodsLikerAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.GoodsLikerParam;
import com.zenvolio.app.network.restful.request.business.GoodsLikerResponse.PraiseInfos;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class GoodsLikerActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private String goodId;

    /**
     * The product id is passed as a string and sent as the request key without conversion.
     */
    public static void launch(Activity context, String goodsId) {
        Intent intent = new Intent(context, GoodsLikerActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liker);
        goodId = getIntent().getStringExtra("id");
        setNavigationTitle(getString(R.string.like));
        loadMoreFooter = new LoadMoreFooter(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.getRefreshableView().addFooterView(loadMoreFooter.getView());
        listView.getRefreshableView().setOnItemClickListener(this);
        likers = new ArrayList<>();
        likerAdapter = new GoodsLikerAdapter(this,likers);
        listView.setAdapter(likerAdapter);
        listView.postDelayed(new LikerEmptyStateRunnable(this),500);
    }

    GoodsLikerAdapter likerAdapter;
    PullToRefreshListView listView;
    ArrayList<PraiseInfos> likers;
    LoadMoreFooter loadMoreFooter;
    int pageNum;

    /**
     * Role, interest and product key identify the list; refresh always restarts at page 1, while
     * load-more uses pageNum.
     */
    private void loadLikers(boolean refresh){

        GoodsLikerParam likerParam = new GoodsLikerParam();
        likerParam.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        likerParam.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        likerParam.setKey(goodId);
        likerParam.setPageNum(refresh ? 1 : pageNum);
        ApiRequest loadContentRequest = new ApiRequest(likerParam,
                new GoodsLikerResponseListener(this, this, refresh), new GoodsLikerErrorListener(this, this));
        executeRequest(loadContentRequest, false);
    }

    /**
     * Creates the empty view only once, so repeated calls keep the first one.
     */
    final void showEmptyView(){
        if (listView.getRefreshableView().getEmptyView() == null) {
            View errorViewUtils = ErrorViewUtils.createEmptyView(mLayoutInflater, getString(R.string.like_goods_empty_alert));
            listView.setEmptyView(errorViewUtils);
        }
    }

    @Override
    public void onLastItemVisible() {
        // A second request is never sent while one is loading or after the footer reached its end.
        if (loadMoreFooter.getState() != ViewState.Loading) {
            if (loadMoreFooter.getState() == ViewState.TheEnd) {
                return;
            }
            loadMoreFooter.setState(ViewState.Loading);
            loadLikers(false);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadLikers(true);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header view, position 1 maps to likers index 0; any index past the list is the
        // load-more footer.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        // 点击头部或加载更多的底部时不处理
        if (index < 0 || index >= likers.size()) {
            return;
        }
        PraiseInfos praiseInfos = likers.get(index);
        CommonUtils.openPersonalPage(this,praiseInfos.getRid());
    }

}
