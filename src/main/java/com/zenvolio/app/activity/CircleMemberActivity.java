package com.zenvolio.app.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Response;
import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.request.ClubsMembersCall;
import com.garvarel.api.request.ClubsMembersParams;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a circle's members, 20 at a time by join time, with a nickname search; the screens
 * that pick a member from the circle build on it.
 */
public class CircleMemberActivity extends NavigationBarActivity implements AbsListView.OnScrollListener {

    static final int PAGE_SIZE = 20;

    long channelId;
    ListView listView;
    LoadMoreFooter footerView;
    List<ClubMember> members = new ArrayList<>();
    ClubMemberAdapter adapter;
    EditText searchInput;

    /**
     * The club role whose members are listed; null lists everyone.
     */
    protected Integer getMemberClubRole() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_member);
        channelId = getIntent().getLongExtra("channel_id", 0);
        listView = (ListView) findViewById(R.id.listView);
        footerView = new LoadMoreFooter(this);
        listView.addFooterView(footerView.getView());
        adapter = new ClubMemberAdapter(this, members);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        searchInput = (EditText) findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(new CircleMemberSearchWatcher(this));
        footerView.setState(ViewState.Loading);
        requestMembers(0L, "", new MembersRefreshResponseListener(this, this),
                new MembersRefreshErrorListener(this, this));
    }

    final void requestMembers(long queryTimestamp, String nickname,
                              Response.Listener listener,
                              Response.ErrorListener errorListener) {
        ClubsMembersParams params = new ClubsMembersParams(AppApplication.getAccessToken());
        params.setCid(channelId);
        params.setClubRole(getMemberClubRole());
        params.setRoleNickname(nickname);
        params.setNumber(PAGE_SIZE);
        params.setQueryTimestamp(queryTimestamp);
        executeRequest(new ClubsMembersCall(params, listener, errorListener), false);
    }

    /**
     * Asks for the page after the last member shown, unless a load runs, the end was reached or a
     * search is showing.
     */
    final void loadMore() {
        if (footerView.getState() != ViewState.Idle || members.isEmpty()
                || adapter.getItems() != members) {
            return;
        }
        footerView.setState(ViewState.Loading);
        requestMembers(members.get(members.size() - 1).getAddTime(), "",
                new MembersLoadMoreResponseListener(this, this),
                new MembersLoadMoreErrorListener(this, this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
