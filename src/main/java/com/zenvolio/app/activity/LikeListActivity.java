/*
 * Shows the users who liked one feed item, paging through the feed-cheers list endpoint. onCreate
 * reads feed_id from the intent, sets up the adapter, empty view and load-more footer, then
 * requests the first page. LikeListResponseListener, LikeListErrorListener and
 * LikeListScrollListener share pageNo, loading, likes and adapter with this activity.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvarel.api.domain.FeedAction;
import com.garvarel.api.request.FeedsCheersListCall;
import com.garvarel.api.request.FeedsCheersListRequest;
import com.zenvolio.app.adapter.LikeListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity extends NavigationBarActivity{

    private ListView likeListView;
    private long feedId;
    LoadMoreFooter footerView;
    int pageNo;
    boolean loading = true;
    LikeListAdapter adapter;
    List<FeedAction> likes = new ArrayList<>();


    private void showEmptyView() {
        // Adds the empty view only once. It is attached to the ListView's parent because
        // setEmptyView only toggles the visibility of a view that is already in the layout.
        if(likeListView.getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater, "成为第一个喜欢的人吧~");
            ((ViewGroup)likeListView.getParent()).addView(emptyView);
            likeListView.setEmptyView(emptyView);
        }
    }

    final void loadLikes() {
        // Requests page pageNo for feedId; pageNo begins at the int default of 0.
        FeedsCheersListRequest request = new FeedsCheersListRequest(AppApplication.getAccessToken());
        request.setFeedId(feedId);
        request.setPageNo(pageNo);
        FeedsCheersListCall call = new FeedsCheersListCall(request, new LikeListResponseListener(this, this), new LikeListErrorListener(this, this));
        executeRequest(call, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liker_list);
        likeListView = (ListView) findViewById(R.id.lv);
        adapter = new LikeListAdapter(LikeListActivity.this, 0, likes);
        likeListView.setAdapter(adapter);
        likeListView.setOnItemClickListener(new LikeItemClickListener(this));
        showEmptyView();
        footerView = new LoadMoreFooter(this);
        // The footer has no data and is not selectable, so tapping it does not count as an item
        // click.
        likeListView.addFooterView(footerView.getView(), null, false);
        likeListView.setOnScrollListener(new LikeListScrollListener(this));
        // Must be read before loadLikes, which sends it; a missing extra gives 0.
        feedId = getIntent().getLongExtra("feed_id", 0);
        setNavigationTitle("喜欢");
        footerView.setState(ViewState.Loading);
        loadLikes();
    }
}
