/*
 * Lists people near the device page by page, with a gender filter and a footprint-clearing action
 * in a dialog opened from the navigation bar. onCreate records a per-role preference flag and sets
 * the result to OK. It then builds the list with pull-to-refresh disabled and starts locating with
 * progress shown. Scrolling to the end loads more through requestNearbyUsers, which sends the
 * current page, gender filter and coordinates. Changing the filter empties the list and restarts
 * from page 0.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garvarel.api.domain.LocationRoles;
import com.garvarel.api.request.NearbyUsersDestroyCall;
import com.garvarel.api.request.NearbyUsersDestroyRequest;
import com.garvarel.api.request.NearbyUsersListCall;
import com.garvarel.api.request.NearbyUsersListRequest;
import com.zenvolio.app.adapter.NearbyFriendsAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.location.LocationHelper;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyUsersActivity extends NavigationBarActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener {

	PullToRefreshListView listView;
	List<LocationRoles> users = new ArrayList<LocationRoles>();
	NearbyFriendsAdapter adapter;
	LoadMoreFooter footer;
	double latitude;
	double longitude;
	/**
	 * Sent as the page number, and reset to 0 whenever the filter changes.
	 */
	int page;
	LocationHelper locationHelper;

	private Dialog filterDialog;
	/**
	 * 0 shows everyone; 1 and 2 are set by the see_man_tv and see_wm_tv choices.
	 */
	private int genderFilter;

	final void showEmptyView() {
		if (listView.getRefreshableView().getEmptyView() == null) {
			View emptyContainer = ErrorViewUtils.createEmptyView(
					mLayoutInflater, R.drawable.page_null_icon_find,
					getString(R.string.no_nearby_friends));
			((ViewGroup) listView.getParent()).addView(emptyContainer);
			listView.setEmptyView(emptyContainer);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_friends);
		setNavigationTitle("周边的人");
		setNavigationRightIcon(R.drawable.title_more_selector);
		locationHelper = new LocationHelper();
		// The key joins "foot_print" with the current role id; for example, role 42 gives
		// "foot_print42".
		PreferenceUtil.putBoolean("foot_print"
				+ AppApplication.getCurrentUserRole(bindIid).getId(), true);
		// RESULT_OK is set at start, so the caller receives it whenever this screen closes, unless
		// it is changed later.
		setResult(RESULT_OK, getIntent());
		initViews();
		bindItemClick();
		loadLocation();
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		footer = new LoadMoreFooter(this);
		listView.getRefreshableView().addFooterView(footer
				.getView());
		// With pull-to-refresh disabled, the last-item callback is the only way to load more.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnLastItemVisibleListener(this);
		adapter = new NearbyFriendsAdapter(this, 0, users);
		listView.setAdapter(adapter);
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(this);
	}

	private void loadLocation() {
		showProgress();
		locationHelper.locate(new NearbyUsersLocationListener(this));
	}

	@Override
	protected void onDestroy() {
		locationHelper.stop();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is treated as a leading row, so position p maps to users[p - 1]. With 3 users
		// only positions 1 to 3 open a page, and the footer at position 4 is skipped.
		if (position > 0 && position <= users.size()) {
			Intent intent = new Intent(this, PersonalPageActivity.class);
			intent.putExtra("extra_role_id", users.get(position - 1)
					.getRoles().getId());
			startActivity(intent);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Guards against overlapping requests and stops once the footer reports the end.
		if (footer.getState() != ViewState.Loading
				&& footer.getState() != ViewState.TheEnd) {
			footer.setState(ViewState.Loading);
			requestNearbyUsers(false);
		}
	}

	final void requestNearbyUsers(boolean showLoading) {
		NearbyUsersListRequest request = new NearbyUsersListRequest(
				AppApplication.getAccessToken());
		request.setSex(genderFilter);
		request.setPageNo(page);
		// Each page asks for 15 users.
		request.setPageSize(15);
		request.setLat(latitude);
		request.setLng(longitude);
		NearbyUsersListCall call = new NearbyUsersListCall(request,
				new NearbyUsersResponseListener(this, this),
				new NearbyUsersErrorListener(this, this));
		executeRequest(call, showLoading);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; then the filter dialog's ids are matched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.see_all_tv:
			// filterDialog is assigned in onNavigationRightClick, the only place these ids get
			// this listener, so it exists whenever they fire.
			filterDialog.dismiss();
			// Picking the filter that is already active only closes the dialog. A different one
			// clears the list and fetches page 0 again with progress shown.
			if (genderFilter != 0) {
				genderFilter = 0;
				page = 0;
				users.clear();
				adapter.notifyDataSetChanged();
				requestNearbyUsers(true);
			}
			break;
		case R.id.see_man_tv:
			filterDialog.dismiss();
			if (genderFilter != 1) {
				genderFilter = 1;
				page = 0;
				users.clear();
				adapter.notifyDataSetChanged();
				requestNearbyUsers(true);
			}
			break;
		case R.id.see_wm_tv:
			filterDialog.dismiss();
			if (genderFilter != 2) {
				genderFilter = 2;
				page = 0;
				users.clear();
				adapter.notifyDataSetChanged();
				requestNearbyUsers(true);
			}
			break;
		case R.id.clear_tv:
			filterDialog.dismiss();
			clearFootprints();
			break;
		}
	}

	/**
	 * The destroy request carries only the access token; its outcome goes to the two destroy
	 * listeners.
	 */
	private void clearFootprints() {
		executeRequest(new NearbyUsersDestroyCall(
				new NearbyUsersDestroyRequest(AppApplication.getAccessToken()),
				new NearbyUsersDestroyResponseListener(this, this),
				new NearbyUsersDestroyErrorListener(this, this)));
	}

	@Override
	public void onNavigationRightClick() {
		// A new dialog is built on every tap, and it replaces the previous reference.
		filterDialog = new Dialog(this, R.style.MyDialog);
		View v = mLayoutInflater.inflate(
				R.layout.dialog_nearby_friend_layout, null);
		filterDialog.setContentView(v);
		filterDialog.findViewById(R.id.see_all_tv).setOnClickListener(this);
		filterDialog.findViewById(R.id.see_man_tv).setOnClickListener(this);
		filterDialog.findViewById(R.id.see_wm_tv).setOnClickListener(this);
		filterDialog.findViewById(R.id.clear_tv).setOnClickListener(this);
		// The width is 4/5 of the screen in integer math with the multiply done first: 1080 px
		// gives 864, whereas 4 / 5 alone would be 0.
		filterDialog.getWindow().setLayout(
				CommonUtils.getDisplayMetrics(this).widthPixels * 4 / 5,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		filterDialog.setCanceledOnTouchOutside(true);
		filterDialog.show();
	}

}
