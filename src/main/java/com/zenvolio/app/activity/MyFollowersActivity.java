/*
 * Shows the roles that a given role follows, in a pull-to-refresh list with a load-more footer and
 * a nickname search header. onCreate decides whether the role belongs to the current user, then
 * posts the first load 500 ms later. Pull-to-refresh restarts from query time 0, and reaching the
 * last row asks for the next 20 from the add time of the last loaded entry. Every request goes
 * through requestRoles, whose response and error listeners receive the searched nickname, or null
 * for plain paging.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvarel.api.request.FriendshipsFollowListRequest;
import com.garvarel.api.request.FriendshipsFollowListTask;
import com.zenvolio.app.adapter.FansListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.LocalRolesFollow;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MyFollowersActivity extends NavigationBarActivity implements PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {
    PullToRefreshListView listView;
    LoadMoreFooter footer;
    ArrayList<LocalRolesFollow> followers;
    ArrayList<LocalRolesFollow> searchResults;
    FansListAdapter adapter;
    LinearLayout searchHeader;
    EditText searchEdit;

    boolean isSearching;
    /**
     * Set back to true by onRefresh before each reload from the start.
     */
    boolean isFirstLoad = true;
    boolean pendingRefresh;
    private long roleId;
    private Handler handler = new Handler();
    boolean isOtherRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followers);
        setNavigationTitle("关注");
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        footer = new LoadMoreFooter(this);
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        followers = new ArrayList<>();
        searchResults = new ArrayList<>();
        adapter = new FansListAdapter(this, followers);
        isFirstLoad = true;
        listView.setOnItemClickListener(new FollowerItemClickListener(this));
        // A missing "extra_role_id" gives -1, which counts as another role unless the current
        // role's id is also -1.
        roleId = getIntent().getLongExtra("extra_role_id",-1);
        if(roleId != AppApplication.getCurrentUserRole(bindIid).getId()){
            isOtherRole = true;
        }
        // The first load is delayed 500 ms through the handler rather than run inside onCreate.
        handler.postDelayed(new FollowersRefreshTask(this), 500);
    }

    @Override
    public void onBackPressed() {
        // searchEdit stays null until initSearchHeader runs, so until then back closes the screen.
        // When the box holds text, back only clears it.
        if (searchEdit != null
                && !searchEdit.getText().toString().equals("")) {
            searchEdit.setText("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 搜索用户.
     */
    void searchRoles(String nickname) {
        // Marks search mode. A nickname search always sends the current time as its query
        // timestamp, so the 0 passed here is never used.
        isSearching = true;
        requestRoles(nickname, 0);
    }

    /**
     * 请求数据.
     */
    private void requestRoles(String nickname, long queryTime) {
        FriendshipsFollowListRequest followListRequest = new FriendshipsFollowListRequest(AppApplication.getAccessToken());
        // With a nickname the request searches by name and keeps the current time. Without one it
        // pages roleId's follow list from queryTime, where 0 means start from the beginning.
        followListRequest.setQueryTimestamp(System.currentTimeMillis());
        if (nickname != null) {
            followListRequest.setNickname(nickname);
        }else {
            followListRequest.setRid(roleId);
            followListRequest.setQueryTimestamp(queryTime);
        }
        followListRequest.setNumber(20);
        executeRequest(new FriendshipsFollowListTask(followListRequest,new MyFollowersResponseListener(
                this, this, nickname),
                new MyFollowersErrorListener(this,this,nickname)), false);
    }

    /**
     * 显示空视图.
     */
    final void showEmptyView() {
        // Added at most once; later calls find the empty view already set.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyContainer = ErrorViewUtils.createEmptyView(
                    mLayoutInflater, R.drawable.page_null_icon_find,
                    "木有关注 =\u035f\u035f\u035e\u035e(●⁰ꈊ⁰● |||)");
            ((ViewGroup) listView.getParent()).addView(emptyContainer);
            listView.setEmptyView(emptyContainer);
        }
    }

    /**
     * 初始化头部搜索栏.
     */
    final void initSearchHeader() {
        // Inflated with a null parent and added as a list header. This must run after listView is
        // assigned in onCreate, and it is what assigns searchEdit, which onBackPressed checks.
        searchHeader = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.header_follower_search_layout, null);
        searchEdit = (EditText) searchHeader.findViewById(R.id.editText);
        searchEdit.setOnEditorActionListener(new FollowerSearchEditorListener(this));
        searchEdit.addTextChangedListener(new FollowerSearchWatcher(this));
        listView.getRefreshableView().addHeaderView(searchHeader);
    }

    /**
     * 是否在查看其他角色的关注.
     */
    public boolean isOtherRole() {
        return isOtherRole;
    }

    @Override
    public void onLastItemVisible() {
        // Skipped while a page is loading, after the end is reached, or when nothing is loaded
        // yet.
        if (footer.getState() != ViewState.Loading && footer.getState() != ViewState.TheEnd
                && followers.size() > 0) {
            footer.setState(ViewState.Loading);
            // Pages by the add time of the last loaded follower; an empty list loads nothing.
            requestRoles(null, followers.get(followers.size() - 1).getRolesFollow().getAddTime());
        }
    }

    /**
     * 更新关注状态.
     */
    public void updateFollowed(long roleId, boolean followed) {
        // Stops at the first follower whose role id matches; with no match the list is left
        // unchanged.
        if (followers != null && followers.size() > 0) {
            for (LocalRolesFollow obj : followers) {
                if (obj.getRolesFollow().getRole().getId() == roleId) {
                    obj.setFollowed(followed);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reloads from query time 0 with no nickname, so a pull refresh lists follows rather than
        // search results.
        isFirstLoad = true;
        requestRoles(null, 0);
    }

}
