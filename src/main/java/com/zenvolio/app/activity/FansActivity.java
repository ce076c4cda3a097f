/*
 * Shows a pull-to-refresh list of the followers of the role passed in the intent, fetched 20 at a
 * time. onCreate builds the adapter over the fans list, adds the load-more footer and posts the
 * first load 500 ms later through FansRefreshTask. Pulling down reloads from timestamp 0. Reaching
 * the last row fetches the next page using the last fan's add time. Each request reports to
 * FansFollowersResponseListener or FansErrorListener, and both are given this activity.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvarel.api.domain.RolesFollower;
import com.garvarel.api.request.FriendshipsFollowersListRequest;
import com.garvarel.api.request.FriendshipsFollowersListTask;
import com.zenvolio.app.adapter.FansAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class FansActivity extends NavigationBarActivity implements
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	LoadMoreFooter footer;
	FansAdapter adapter;
	ArrayList<RolesFollower> fans;
	
	/**
	 * Set to true before every load that starts from the beginning, in onCreate and onRefresh.
	 * Paging through onLastItemVisible leaves it unchanged.
	 */
	boolean refreshing = true;

	private long roleId;// 角色id

	private boolean otherRole;// 是否是其他角色

	public boolean getOtherRole() {
		return otherRole;
	}

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fans);
		setNavigationTitle("粉丝");
		fans = new ArrayList<RolesFollower>();
		// The adapter is built over the same fans list that onLastItemVisible reads its paging
		// cursor from.
		adapter = new FansAdapter(this, fans);
		listView = (PullToRefreshListView) findViewById(R.id.fans_listView);
		footer = new LoadMoreFooter(this);
		// The footer is added before setAdapter, because older Android ListView versions reject
		// footers added after an adapter is set.
		listView.getRefreshableView().addFooterView(footer.getView());
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setAdapter(adapter);
		refreshing = true;
		listView.setOnItemClickListener(new FansItemClickListener(this));
		// When the extra is missing, roleId is -1, so the comparison below marks the role as
		// another role unless the current role's id is also -1.
		roleId = getIntent().getLongExtra("extra_role_id", -1);
		// otherRole stays false only when the requested role is the signed-in user's current role;
		// getOtherRole exposes the result.
		if (roleId != AppApplication.getCurrentUserRole(bindIid).getId()) {
			otherRole = true;
		}
		// first load is delayed
		handler.postDelayed(new FansRefreshTask(this), 500);
	}

	private void loadFans(long timestamp) {
		FriendshipsFollowersListRequest request = new FriendshipsFollowersListRequest(
				AppApplication.getAccessToken());
		request.setQueryTimestamp(timestamp);
		request.setRid(roleId);
		request.setNumber(20);
		executeRequest(new FriendshipsFollowersListTask(request,
				new FansFollowersResponseListener(this, this),
				new FansErrorListener(this, this)), false);
	}

	@Override
	public void onLastItemVisible() {
		// Nothing is done while a page is loading, after the footer reports the end, or when no
		// fans have loaded yet.
		if (footer.getState() == ViewState.Loading
				|| footer.getState() == ViewState.TheEnd || fans.size() == 0) {
			return;
		}
		footer.setState(ViewState.Loading);
		// Keyset paging: the last loaded fan's add time is the cursor for the next page of 20.
		// An empty list has no cursor, so nothing is loaded then.
		long timeStamp = fans.get(fans.size() - 1).getAddTime();
		loadFans(timeStamp);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		// A timestamp of 0 requests the first page again.
		loadFans(0);
	}

	/**
	 * Creates the empty view at most once: the null check stops a second copy being added to the
	 * list's parent on later calls.
	 */
	final void ensureEmptyView() {
		if (listView.getRefreshableView().getEmptyView() == null) {
			View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater,
					R.drawable.page_null_icon_find,
					"\u6728\u6709\u7c89\u4e1d =\u035f\u035f\u035e\u035e(\u25cf\u2070\ua20a\u2070\u25cf |||)");
			ViewGroup parent = (ViewGroup) listView.getParent();
			parent.addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}
}
