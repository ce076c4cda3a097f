/*
 * Lists clubs near the device for the current role's interest, with pull-to-refresh and load-more.
 * onCreate builds the list and starts locating with progress shown. Each request sends the
 * latitude and longitude fields, which stay 0.0 until they are assigned. Tapping a club opens its
 * info screen.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garvarel.api.domain.LocationClub;
import com.garvarel.api.request.NearbyClubsListCall;
import com.garvarel.api.request.NearbyClubsListRequest;
import com.zenvolio.app.adapter.NearbyClubAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.location.LocationHelper;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyClubsActivity extends NavigationBarActivity implements
		AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	List<LocationClub> clubs = new ArrayList<LocationClub>();
	NearbyClubAdapter adapter;
	LoadMoreFooter footer;
	/**
	 * Page number sent for load-more requests; a refresh always sends page 0 instead.
	 */
	int offset = 0;
	double latitude;
	double longitude;
	LocationHelper locationHelper;

	final void showEmptyView() {
		if (listView.getRefreshableView().getEmptyView() == null) {
			// The empty view carries a create-club button wired to NearbyClubsCreateClickListener,
			// and it is added at most once.
			View emptyContainer = ErrorViewUtils.createEmptyView(
					mLayoutInflater,
					R.drawable.page_null_icon_club,
					getString(R.string.no_nearby_clubs),
					new NearbyClubsCreateClickListener(
							NearbyClubsActivity.this),
					getString(R.string.create_club));
			((ViewGroup) listView.getParent()).addView(emptyContainer);
			listView.setEmptyView(emptyContainer);
		}
	}

	/**
	 * Pages hold 20 clubs; isRefresh both picks the page number and is passed on to the response
	 * listener.
	 */
	final void requestNearbyClubs(boolean showLoading, boolean isRefresh) {
		NearbyClubsListRequest request = new NearbyClubsListRequest(
				AppApplication.getAccessToken());
		request.setPageSize(20);
		if (isRefresh) {
			request.setPageNo(0);
		} else {
			request.setPageNo(offset);
		}
		request.setLat(latitude);
		request.setLng(longitude);
		// The interest id is read from the current user's role on every request, not cached.
		request.setInterestId(AppApplication.getCurrentUserRole(bindIid)
				.getInterestId());
		NearbyClubsListCall request2 = new NearbyClubsListCall(request,
				new NearbyClubsResponseListener(this, this, isRefresh),
				new NearbyClubsErrorListener(this, this));
		executeRequest(request2, showLoading);
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		adapter = new NearbyClubAdapter(this, 0, clubs);
		listView.setAdapter(adapter);
		footer = new LoadMoreFooter(this);
		listView.getRefreshableView().addFooterView(footer
				.getView());
		listView.setOnLastItemVisibleListener(new NearbyClubsLoadMoreListener(
				this));
		listView.setOnRefreshListener(new NearbyClubsRefreshListener(this));
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(this);
	}

	private void loadLocation() {
		showProgress();
		locationHelper.locate(new NearbyClubsLocationListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 returning RESULT_OK starts location again.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			loadLocation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_circles);
		setNavigationTitle(getString(R.string.nearby_clubs));
		locationHelper = new LocationHelper();
		initViews();
		bindItemClick();
		loadLocation();
	}

	@Override
	protected void onDestroy() {
		// Location is stopped before the base class tears the activity down.
		locationHelper.stop();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the list's own adapter, and a footer added without data yields null
		// there, so such rows are ignored.
		LocationClub clubInfo = (LocationClub) parent.getAdapter().getItem(
				position);
		if (clubInfo == null) {
			return;
		}
		Intent intent = new Intent(this, CircleInfoActivity.class);
		intent.putExtra("apiCid", clubInfo.getClub().getId());
		// Passes both the club id and the chat channel id that ChatActivity.clubChannelId derives
		// from it.
		intent.putExtra("channel_id",
				ChatActivity.clubChannelId(clubInfo.getClub().getId()));
		startActivity(intent);
	}
}
