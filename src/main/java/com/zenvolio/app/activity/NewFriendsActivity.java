/*
 * Shows stored friend applications for the current role from the local database. Each onResume
 * marks the role's new applications read, then starts a load task, which onDestroy cancels.
 * Returning from request 101 with RESULT_OK sets the selected application's status to 3, refreshes
 * the list and starts a delete task.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.adapter.NewFriendMessageListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends NavigationBarActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;

	private AsyncTask loadTask;

	List<ApplyFriend> friends = new ArrayList<ApplyFriend>();
	NewFriendMessageListAdapter adapter;
	/**
	 * Index into friends for the application being acted on; setSelectedPosition must be called
	 * before the screen launched with request 101 returns.
	 */
	int selectedPosition;

	List<ApplyFriend> friendsSnapshot;

	private void loadFriends() {
		// On every resume the applications are marked read before the load task starts.
		ApplyFriendDbManager.getInstance().markNewFriendsRead(
				AppApplication.getCurrentUserRole(getBindIid()).getId());
		CommonUtils
				.executeAsyncTask(loadTask = new NewFriendsLoadTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends);
		setNavigationRightText("添加朋友");
		setNavigationTitle(getString(R.string.new_friends));
		initViews();
		bindItemClick();
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The size check stops a stale index from reading past the list after a reload has shrunk
		// it.
		if (resultCode == RESULT_OK && requestCode == 101
				&& friends != null && selectedPosition < friends.size()) {
			friends.get(selectedPosition).setStatus(3);
			adapter.notifyDataSetChanged();
			CommonUtils.executeAsyncTask(new NewFriendsDeleteTask(this));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ApplyFriend friend = (ApplyFriend) parent.getAdapter().getItem(
				position);
		// Opens the applicant's personal page using the item's rid.
		CommonUtils.openPersonalPage(this, friend.getRid());
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadFriends();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv);
		// The empty view is attached once, up front, so an empty list shows the message as soon as
		// the adapter is set.
		View emptyContainer = ErrorViewUtils.createEmptyView(mLayoutInflater,
				R.drawable.page_null_icon_find,
				"暂时还没有新的朋友");
		((ViewGroup) listView.getParent()).addView(emptyContainer);
		listView.setEmptyView(emptyContainer);
		adapter = new NewFriendMessageListAdapter(this, 0, friends);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new NewFriendsLongClickListener(
				this));
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onNavigationRightClick() {
		startActivity(new Intent(this, InsertFriendActivity.class));
	}
}
