/*
 * Shows a paged list of commission bills for the interest id and role id passed in the intent.
 * onCreate reads both ids, builds the empty view, the load-more footer and the adapter, then
 * requests page 1 unless either id is missing. Responses come back through listener classes: the
 * first page goes to setBills and later pages to appendBills, while pageNumber tracks the next
 * page to fetch. Pages hold 10 bills, and a shorter page moves the footer to TheEnd. The right
 * navigation button opens WebActivity on an explanation page built from the two ids.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.PullRefreshListActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.CommissionBill;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.CommissionBillGetParam;
import com.zenvolio.app.util.TaskExecutor;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人佣金详情页面。
 */
public class CommissionDetailActivity extends PullRefreshListActivity {

    long interestId;
    long roleId;
    TextView emptyView;
    GlideTransformation imageLoader;
    LoadMoreFooter footerView;
    private BaseListAdapter<CommissionBill> adapter;

    int pageNumber;

    /**
     * The extra keys, including the spelling "intrest_id", must match the keys that onCreate
     * reads.
     */
    public static Intent createIntent(Activity atx, long interestId, long roleId) {
        Intent intent = new Intent(atx, CommissionDetailActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * Wraps text in an HTML font tag with a fixed red colour, so "5" becomes <font
     * color="#ff5350">5</font>.
     */
    String highlightText(String text) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<font color=\"").append("#ff5350").append("\">").append(text).append("</font>");
        return buffer.toString();
    }

    private void loadFirstPage(long iid, long rid) {
        CommissionBillGetParam param = new CommissionBillGetParam();
        param.setRid(String.valueOf(rid));
        param.setIid(String.valueOf(iid));
        param.setPageNumber(1);
        param.setPageSize(10);
        // The first page uses the shared MyResponseErrorListener and the one-argument
        // executeRequest.
        ApiRequest request = new ApiRequest(param, new CommissionBillListener(this, this), new MyResponseErrorListener(this));
        executeRequest(request);
    }

    void loadPage(long iid, long rid, int page) {
        CommissionBillGetParam param = new CommissionBillGetParam();
        param.setRid(String.valueOf(rid));
        param.setIid(String.valueOf(iid));
        param.setPageNumber(page);
        param.setPageSize(10);
        ApiRequest request = new ApiRequest(param, new CommissionBillLoadListener(this, this), new CommissionErrorListener(this, this));
        // Later pages use their own success and error listeners and call the two-argument
        // executeRequest overload.
        executeRequest(request, false);
    }

    void appendBills(List<CommissionBill> list) {
        adapter.appendItems(list);
        adapter.notifyDataSetChanged();
        updateFooter(list);
        // pageNumber advances only after a page has been appended. For example, after setBills it
        // is 2, and appending page 2 moves it to 3.
        pageNumber++;
    }

    final void setBills(List<CommissionBill> list) {
        // The empty view is attached only when the first page comes back empty.
        if(list.size() == 0){
            listView.setEmptyView(emptyView);
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        updateFooter(list);
        // Page 1 has just been shown, so the next page to request is 2.
        pageNumber = 2;
    }

    private void updateFooter(List<CommissionBill> list) {
        // A page shorter than the page size of 10 means nothing more to load. For example, 7 bills
        // switch the footer to TheEnd after 300 ms, while exactly 10 leave it Idle so another load
        // can be triggered.
        if (list.size() < 10) {
            footerView.setStateDelayed(ViewState.TheEnd, 300);
        } else {
            footerView.setState(ViewState.Idle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.commission_info));
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        setNavigationRightText(getString(R.string.explain));
        emptyView = new TextView(this);
        emptyView.setText(getString(R.string.team_empty_alert));
        emptyView.setTextColor(getResources().getColor(R.color.new_tag));
        emptyView.setLineSpacing(0, 1.5f);
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        footerView = new LoadMoreFooter(this);
        // The footer starts at TheEnd, so it shows no loading state before the first page arrives.
        footerView.setState(ViewState.TheEnd);
        listView.getRefreshableView().addFooterView(footerView.getView());
        // Pull-to-refresh is turned off; further pages are loaded only by the last-item-visible
        // listener.
        listView.setMode(Mode.DISABLED);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setOnLastItemVisibleListener(new CommissionRefreshListener(this));
        adapter = new CommissionBillAdapter(this, this, new ArrayList<>());
        listView.setAdapter(adapter);
        imageLoader = new GlideTransformation(Glide.get(this).getBitmapPool(), (int) getResources()
                .getDimension(R.dimen.good_ru_16px));
        // -1 is the getLongExtra default, so either id being absent stops the load and shows an
        // error toast instead.
        if (interestId == -1 || roleId == -1) {
            TaskExecutor.showToast(this, getString(R.string.load_error_data));
        } else {
            loadFirstPage(interestId, roleId);
        }
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        StringBuilder sb = new StringBuilder();
        sb.append("http://www.shop-portal.example");
        sb.append("/");
        sb.append("app/page");
        sb.append("?pid=commission");
        // Both ids are passed to the explanation page as query parameters.
        sb.append("&iid=").append(interestId);
        sb.append("&rid=").append(roleId);
        Intent intent=new Intent(this, WebActivity.class);
        intent.putExtra("url",sb.toString());
        startActivity(intent);
    }
}
