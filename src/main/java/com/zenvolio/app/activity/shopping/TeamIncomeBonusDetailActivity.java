/*
 * Shows team bonus bills in pages of 15 for an interest id and role id passed as extras. The first
 * page is fetched once in onCreate through TeamIncomeBonusListener; pull-to-refresh is off, and
 * reaching the last item is handed to TeamIncomeRefreshListener. Later pages use loadPage with
 * pageNumber, which replaceBills sets to 2 and appendBills increments. updateFooter marks the end
 * when a page holds fewer than 15 bills, and the right navigation button opens a web page built
 * from the same ids.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.PullRefreshListActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.bean.shopping.BonusBill;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.BonusBillGetParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队收益账单
 */
public class TeamIncomeBonusDetailActivity extends PullRefreshListActivity {
    /**
     * Both ids are -1 when their extra is missing, and that value stops the first load in
     * onCreate.
     */
    long interestId;
    long roleId;
    LoadMoreFooter footerView;
    private TeamIncomeBonusAdapter billAdapter;
    int pageNumber;
    private TextView emptyView;

    /**
     * The extras use the keys "intrest_id" and "role_id", which onCreate reads back, so both
     * places must change together.
     */
    public static Intent createIntent(Activity activity, long interestId, long roleId) {
        Intent intent = new Intent(activity, TeamIncomeBonusDetailActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * 加载第一页,并且只是第一页
     */
    private void loadFirstPage(long interestId, long roleId) {
        // Uses TeamIncomeBonusListener and the plain base error listener, unlike loadPage; both
        // ids are sent as strings.
        BonusBillGetParam param = new BonusBillGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        param.setPageNumber(1);
        param.setPageSize(15);
        executeRequest(new ApiRequest(param,
                new TeamIncomeBonusListener(this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * The page number comes from the caller; appendBills advances the stored pageNumber only after
     * that page has arrived.
     */
    void loadPage(long interestId, long roleId, int pageNumber) {
        BonusBillGetParam param = new BonusBillGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        param.setPageNumber(pageNumber);
        param.setPageSize(15);
        executeRequest(new ApiRequest(param,
                new TeamIncomeBonusRefreshListener(this, this),
                new TeamIncomeBonusErrorListener(this, this)), false);
    }
    /**
     * Adds a further page, updates the footer from its size and then advances pageNumber, so once
     * page 2 arrives the next request asks for page 3.
     */
    final void appendBills(List<BonusBill> bills) {
        billAdapter.appendItems(bills);
        billAdapter.notifyDataSetChanged();
        updateFooter(bills);
        pageNumber++;
    }

    /**
     * Replaces the rows with a first page. An empty reply attaches the empty-state text view, and
     * pageNumber becomes 2 so the next load-more asks for the second page.
     */
    final void replaceBills(List<BonusBill> bills) {
        if (bills.size() == 0) {
            listView.setEmptyView(emptyView);
        }
        billAdapter.setItems(bills);
        billAdapter.notifyDataSetChanged();
        updateFooter(bills);
        pageNumber = 2;
    }

    private void updateFooter(List<BonusBill> bills) {
        // A short page means the last page: 15 bills leave the footer Idle for another load, while
        // 14 set TheEnd. A final page of exactly 15 still allows one more request, which then
        // returns fewer.
        if (bills.size() < 15) {
            footerView.setState(ViewState.TheEnd);
        } else {
            footerView.setState(ViewState.Idle);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.team_bonus_details));
        setNavigationRightText(getString(R.string.explain));
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        listView.getRefreshableView().
                setBackgroundColor(getResources().getColor(R.color.gray1));
        footerView = new LoadMoreFooter(this);
        // The footer starts in TheEnd until the first page's size sets its real state.
        footerView.setState(ViewState.TheEnd);
        listView.getRefreshableView().addFooterView(footerView.getView());
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        listView.setOnLastItemVisibleListener(new TeamIncomeRefreshListener(this));
        billAdapter = new TeamIncomeBonusAdapter(this, this, new ArrayList<BonusBill>());
        listView.setAdapter(billAdapter);
        // If either id is missing, no request is made and an error toast is shown instead.
        if(interestId != -1 && roleId != -1){
            loadFirstPage(interestId, roleId);
        }else{
            CommonUtils.showToast(this, getString(R.string.load_error_data));
        }
        // The empty-state view is built here but attached to the list only by replaceBills, when a
        // first page comes back empty.
        emptyView = new TextView(this);
        emptyView.setText(getString(R.string.team_empty_alert));
        emptyView.setTextColor(getResources().getColor(R.color.new_tag));
        emptyView.setLineSpacing(0, 1.5f);
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        // The explanation page address carries interestId and roleId as query parameters.
        String url = "http://www.shopweb.example/app/page?pid=reward&iid=" + interestId + "&rid=" + roleId;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
