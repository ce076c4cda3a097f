/*
 * Lists the first level of a user's team in a paged list with two header views above the rows.
 * loadFirstPage requests page 1 with MyTeamLevel1StatsListener. loadNextPage, fired by
 * MyTeamLevel1LoadTrigger when the last item shows, requests the current pageNumber with
 * MyTeamLevel1TeamListener. showMembers replaces the rows and sets pageNumber to 2, while
 * appendMembers adds rows and advances it by one. Both move the footer to its end state when a
 * page brings fewer than 10 items. Tapping a member opens MyTeamLevel2 for that member.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.adapter2.TeamMemberAdapter;
import com.zenvolio.app.bean.shopping.BusinessUser;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.MyTeamParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.LoadMoreListView;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class MyTeamLevel1 extends NavigationBarActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	TextView teamMemberCount;
	private TeamMemberAdapter adapter;

	private long interestId;
	private long roleId;
	TextView emptyView;
	private LinearLayout memberHintLayout;
	private LoadMoreListView listView;
	LoadMoreFooter footerView;

	TextView hintTeamMemberCount;
	TextView teamCountHint;
	TextView teamTotalSales;
	View headerView;
	View countHeaderView;

	/**
	 * This is the next page to request. It stays 0 until showMembers sets it to 2, and each
	 * appended page then adds one.
	 */
	private int pageNumber;

	public static Intent createIntent(Activity activity, long interestId,
			long roleid) {
		Intent intent = new Intent(activity, MyTeamLevel1.class);
		intent.putExtra("intrest_id", interestId);
		intent.putExtra("role_id", roleid);

		return intent;
	}

	/**
	 * Wraps the text in an HTML font tag coloured #ff5350. For example, "5" becomes <font
	 * color="#ff5350">5</font>.
	 */
	String highlightText(String text) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<font color=\"").append("#ff5350").append("\">")
				.append(text).append("</font>");
		return stringBuilder.toString();

	}

	/**
	 * The page size of 10 must match the threshold in updateFooter, or the end of the list is
	 * detected wrongly.
	 */
	final void loadNextPage() {
		MyTeamParam param = new MyTeamParam();
		param.setIid(String.valueOf(interestId));
		param.setRid(String.valueOf(roleId));
		param.setPageSize(10);
		param.setPageNumber(pageNumber);
		executeRequest(
				new ApiRequest(param, new MyTeamLevel1TeamListener(this, this),
						new MyTeamLevel1ErrorListener(this, this)), false);
	}

	/**
	 * This always asks for page 1. Its errors go to the generic MyResponseErrorListener rather
	 * than MyTeamLevel1ErrorListener.
	 */
	private void loadFirstPage(long intrest_id, long roleid) {
		MyTeamParam param = new MyTeamParam();
		param.setIid(String.valueOf(intrest_id));
		param.setRid(String.valueOf(roleid));
		param.setPageSize(10);
		param.setPageNumber(1);
		executeRequest(new ApiRequest(param, new MyTeamLevel1StatsListener(
				this, this), new MyResponseErrorListener(this)));
	}

	void appendMembers(List<BusinessUser> list) {
		// An empty page still counts as loaded and moves pageNumber on; the hint shows only
		// when no rows are shown at all.
		if (list.size() == 0 && adapter.getCount() == 0) {
			showEmptyHint();
		}
		adapter.appendItems(list);
		adapter.notifyDataSetChanged();
		updateFooter(list);
		pageNumber++;
	}

	private void showEmptyHint() {
		// Posting through a new Handler runs the hint runnable after the work already queued on
		// this thread.
		new Handler().post(new MyTeamLevel1EmptyHintRunnable(this));
	}

	final void showMembers(List<BusinessUser> list) {
		// Content hidden in onCreate becomes visible once the first page arrives, even if that
		// page is empty.
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		if (list.size() == 0) {
			showEmptyHint();
		}
		// This replaces the rows instead of appending them, so calling it again discards every
		// loaded page.
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
		updateFooter(list);
		// Page 1 has just been shown, so the next request asks for page 2.
		pageNumber = 2;
	}

	// A page shorter than the page size means there is nothing more to load
	private void updateFooter(List<BusinessUser> list) {
		// For example, 7 rows set TheEnd after 300 ms. Exactly 10 rows set Idle even if nothing
		// remains, and the next load then returns an empty page to appendMembers.
		if (list.size() < 10) {
			footerView.setStateDelayed(ViewState.TheEnd, 300);
		} else {
			footerView.setState(ViewState.Idle);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("我的团队");
		setContentView(R.layout.actvity_business_my_team);
		findViewById(R.id.content).setVisibility(View.GONE);

		interestId = getIntent().getLongExtra("intrest_id", -1);
		roleId = getIntent().getLongExtra("role_id", -1);
		listView = (LoadMoreListView) findViewById(R.id.list_view);
		memberHintLayout = (LinearLayout) findViewById(R.id.ll_hint_team_member);
		emptyView = (TextView) findViewById(R.id.empty_view);
		hintTeamMemberCount = (TextView) findViewById(R.id.tv_hint_team_member_count);

		footerView = new LoadMoreFooter(this);
		// The footer starts in the end state until the first page sets it.
		footerView.setState(ViewState.TheEnd);
		listView.setOnLastItemVisibleListener(new MyTeamLevel1LoadTrigger(this));
		listView.addFooterView(footerView.getView());

		headerView = getLayoutInflater().inflate(R.layout.item_me_team_head,
				listView, false);
		((TextView) headerView.findViewById(R.id.tv_team_level))
				.setText("截止至" + TimeFormat.formatFullDate(System.currentTimeMillis()) + "团队总人数");
		teamMemberCount = (TextView) headerView
				.findViewById(R.id.tv_team_member_count);
		teamTotalSales = (TextView) headerView
				.findViewById(R.id.tv_team_total_sales);
		countHeaderView = getLayoutInflater().inflate(
				R.layout.item_me_team_head1, listView, false);
		teamCountHint = (TextView) countHeaderView
				.findViewById(R.id.tv_hint_team_member_count);
		countHeaderView.setVisibility(View.VISIBLE);
		// headerView comes first, then countHeaderView. Both are added before setAdapter, which
		// ListView needs on older platform versions.
		listView.addHeaderView(headerView);
		listView.addHeaderView(countHeaderView);

		List<BusinessUser> list = new ArrayList<BusinessUser>();
		adapter = new TeamMemberAdapter(this, list, 1);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);

		// If either extra was missing, no request is sent and the content stays hidden behind a
		// load-failure toast.
		if (interestId != -1 && roleId != -1) {
			loadFirstPage(interestId, roleId);
		} else {
			CommonUtils.showToast(this, "数据加载失败");
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position includes the two headers. The wrapping adapter returns null for header and
		// footer rows, so the null check skips them.
		BusinessUser businessUser = (BusinessUser) parent.getAdapter().getItem(
				position);
		 
		if (businessUser != null)
			startActivity(MyTeamLevel2.createIntent(this,
					businessUser.getIid(), roleId,  businessUser.getNickname(), businessUser.getRid()));

		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// firstVisibleItem counts headers. Once the first header scrolls off (index 1 or more),
		// the member-count hint is shown; otherwise it is hidden.
		if (firstVisibleItem >= 1) {
			memberHintLayout.setVisibility(View.VISIBLE);
		} else {
			memberHintLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
