/*
 * Shows a paged list of team members for the interest and role ids passed in the intent; the
 * header label names them as second-level members. onCreate reads the extras, builds the list with
 * two headers and a load-more footer, and starts the first-page fetch through loadMembers.
 * requestMembers fetches the page held in pageNumber. The listener classes passed to each request
 * get the responses and call back through callAppendMembers and callWrapRed. The shared pageNumber
 * is set to 2 by showFirstPage and advanced by appendMembers, so later requests walk forward one
 * page at a time.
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
import com.zenvolio.app.network.restful.request.business.MyTeam1Param;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.LoadMoreListView;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class MyTeamLevel2 extends NavigationBarActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private long roleId;
    private long interestId;
    private long queryRid;//只查指定rid的二级成员
	private TeamMemberAdapter memberAdapter;
	private LoadMoreListView listView;
	TextView memberCountView;
    TextView totalSalesView;
    TextView hintMemberCountView;
	LoadMoreFooter footerView;
	private LinearLayout hintLayout;
	TextView emptyView;
    private int pageNumber;
	View headerView;
	View hintHeaderView;

	/**
	 * The extra keys, including the "intrest_id" spelling, must match the keys onCreate reads, or
	 * the ids fall back to -1 and no load starts.
	 */
	public static Intent createIntent(Activity activity, long iid, long rid, String name, long query_rid) {
		Intent intent = new Intent(activity, MyTeamLevel2.class);
		intent.putExtra("intrest_id", iid);
		intent.putExtra("role_id", rid);
		intent.putExtra("name", name);
		intent.putExtra("query_rid", query_rid);
		return intent;
	}

	// Accessors used by the listener classes of this screen.
	static String callWrapRed(MyTeamLevel2 activity, String txt) {
		return activity.wrapRed(txt);
	}

	/**
	 * Wraps the text in an HTML font tag with a fixed red color. The color only shows when the
	 * result is rendered as HTML rather than set as plain text.
	 */
	String wrapRed(String txt) {
		StringBuilder builder = new StringBuilder();
		builder.append("<font color=\"").append("#ff5350").append("\">").append(txt).append("</font>");
		return builder.toString();
	}

	/**
	 * Asks for the page held in pageNumber, 10 rows per page; that size matches the threshold in
	 * updateFooter. Only appendMembers and showFirstPage advance pageNumber, so calling this again
	 * before either runs asks for the same page.
	 */
	final void requestMembers() {
		MyTeam1Param param = new MyTeam1Param();
		param.setIid(String.valueOf(interestId));
		param.setRid(String.valueOf(roleId));
		param.setPageSize(10);
		param.setPageNumber(pageNumber);
		param.setQueryRid(queryRid);
		executeRequest(new ApiRequest(param, new MyTeamLevel2TeamListener(this, this), new MyTeamLevel2ErrorListener(this, this)));
	}

	/**
	 * Always fetches page 1 with the given ids, and pairs the request with the stats listener and
	 * a silent error listener rather than the ones requestMembers uses.
	 */
	private void loadMembers(long iid, long rid) {
		MyTeam1Param param = new MyTeam1Param();
		param.setIid(String.valueOf(iid));
		param.setRid(String.valueOf(rid));
		param.setPageSize(10);
		param.setPageNumber(1);
        param.setQueryRid(queryRid);
		executeRequest(new ApiRequest(param, new MyTeamLevel2StatsListener(this, this), new MyTeamLevel2SilentErrorListener(this, this)));
	}

	static void callAppendMembers(MyTeamLevel2 activity, List<BusinessUser> list) {
		activity.appendMembers(list);
	}

	/**
	 * Runs the empty hint only when no rows are shown at all, then still adds the rows and advances
	 * pageNumber.
	 */
	void appendMembers(List<BusinessUser> list) {
		if (list.size() == 0 && memberAdapter.getCount() == 0) {
			postEmptyHint();
		}
		memberAdapter.appendItems(list);
		memberAdapter.notifyDataSetChanged();
		updateFooter(list);
		pageNumber++;
	}

	/**
	 * new Handler() binds to the calling thread's looper, so this must run on a looper thread. The
	 * hint runnable runs after the current message, once the adapter update below has been queued.
	 */
	private void postEmptyHint() {
		new Handler().post(new MyTeamLevel2EmptyHintRunnable(this));
	}

	/**
	 * Replaces the rows instead of appending them and reveals the content hidden in onCreate.
	 * Setting pageNumber to 2 makes the next requestMembers ask for page 2.
	 */
	final void showFirstPage(List<BusinessUser> list) {
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		if (list.size() == 0) {
			postEmptyHint();
		}
		memberAdapter.setItems(list);
		memberAdapter.notifyDataSetChanged();
		updateFooter(list);
		pageNumber = 2;
	}

	/**
	 * A short page ends paging. For example, 7 rows set TheEnd after 300 ms, while 10 rows set
	 * Idle. A final page of exactly 10 leaves the footer idle, and the following fetch returns 0
	 * rows and ends it.
	 */
	private void updateFooter(List<BusinessUser> list) {
		if (list.size() < 10) {
			footerView.setStateDelayed(ViewState.TheEnd, 300L);
		} else {
			footerView.setState(ViewState.Idle);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setNavigationTitle("我的团队");
		setContentView(R.layout.actvity_business_my_team);
		// Kept hidden until showFirstPage makes it visible, so a failed or skipped load leaves the
		// content area blank.
		findViewById(R.id.content).setVisibility(View.GONE);
		// -1 marks a missing extra. Only interestId and roleId are checked below; queryRid is
		// forwarded to every request as read.
		interestId = getIntent().getLongExtra("intrest_id", -1L);
		roleId = getIntent().getLongExtra("role_id", -1L);
        queryRid = getIntent().getLongExtra("query_rid", -1L);
		listView = (LoadMoreListView) findViewById(R.id.list_view);
		hintLayout = (LinearLayout) findViewById(R.id.ll_hint_team_member);
		emptyView = (TextView) findViewById(R.id.empty_view);
		footerView = new LoadMoreFooter(this);
		// Starts at TheEnd before any data exists; updateFooter moves it to Idle only after a full
		// page arrives.
		footerView.setState(ViewState.TheEnd);
		listView.setOnLastItemVisibleListener(new MyTeamLevel2LoadTrigger(this));
		listView.addFooterView(footerView.getView());
		headerView = getLayoutInflater().inflate(R.layout.item_me_team_head, listView, false);
		TextView levelView = (TextView) headerView.findViewById(R.id.tv_team_level);
		levelView.setText("我的二级成员，来自于“" + getIntent().getStringExtra("name") + "”");
		memberCountView = (TextView) headerView.findViewById(R.id.tv_team_member_count);
		totalSalesView = (TextView) headerView.findViewById(R.id.tv_team_total_sales);
		hintHeaderView = getLayoutInflater().inflate(R.layout.item_me_team_head1, listView, false);
		hintMemberCountView = (TextView) hintHeaderView.findViewById(R.id.tv_hint_team_member_count);
		hintMemberCountView.setVisibility(View.GONE);
		hintHeaderView.setVisibility(View.VISIBLE);

		// The two headers take list positions 0 and 1, so firstVisibleItem in onScroll and the
		// positions passed to item clicks count them.
		listView.addHeaderView(headerView);
		listView.addHeaderView(hintHeaderView);

		List<BusinessUser> list = new ArrayList<BusinessUser>();
		memberAdapter = new TeamMemberAdapter(this, list, 2);
		listView.setAdapter(memberAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);

		// Without both ids no request is sent, and the content stays hidden behind the toast.
		if (interestId != -1L && roleId != -1L) {
			loadMembers(interestId, roleId);
		} else {
			CommonUtils.showToast(this, "数据加载失败");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Shows the pinned hint once the first header has scrolled off. For example,
		// firstVisibleItem 0 hides it and 1 shows it.
		if (firstVisibleItem >= 1) {
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
