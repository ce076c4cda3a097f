/*
 * Shows one status page of a role's coupons in a pull-to-refresh list with a load-more footer.
 * onViewCreated reads the newInstance arguments and builds the list. loadData starts a refresh
 * whose listener calls reloadCoupons for page 1, and showCoupons replaces the rows and sets
 * pageNumber to 2. When the last row shows and the footer is Idle, loadCoupons asks for
 * pageNumber, and appendCoupons adds that page and advances the counter. Each page's size sets the
 * footer state, and that state gates further loading.
 */
package com.zenvolio.app.fragment.shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.adapter2.CouponAdapter;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.CouponListParam;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse.Coupons;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends LazyLoadFragment {

    /**
     * Package-private so the refresh, load-more and response listeners can reach it.
     */
    PullToRefreshListView listView;

    private BaseListAdapter<Coupons> adapter;

    /**
     * The ids and status are kept after onViewCreated so every later request repeats the same
     * filter.
     */
    long interestId;

    long roleId;

    int status;

    private View emptyView;

    /**
     * Its state gates loading: Idle allows another page, while Loading and TheEnd block it.
     */
    LoadMoreFooter footer;

    /**
     * Next page to request: 0 until the first showCoupons sets it to 2, since a reload always
     * fetches page 1.
     */
    int pageNumber;

    /**
     * Maps status 1, 2 and 3 to title strings. For any other status get returns null, and unboxing
     * it while building the empty view throws NullPointerException.
     */
    static final Map<Integer, Integer> statusTitles = new HashMap<>();

    /**
     * The keys written here are read back in onViewCreated, including the "intrest_id" spelling,
     * so both sides must change together.
     */
    public static CouponListFragment newInstance(long roleId, long interestId, int status) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putLong("role_id", roleId);
        args.putLong("intrest_id", interestId);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    static {
        statusTitles.put(1, R.string.coupons_un_used);
        statusTitles.put(2, R.string.coupons_overdue);
        statusTitles.put(3, R.string.coupons_used);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_coupons, null);
        listView = (PullToRefreshListView) v.findViewById(R.id.list_view);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        interestId = getArguments().getLong("intrest_id");
        roleId = getArguments().getLong("role_id");
        status = getArguments().getInt("status");
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        // The horizontal margins inset the rows, and the scrollbar style set below keeps the
        // scrollbar outside that padding.
        listView.getRefreshableView().setPadding((int) getResources().getDimension(R.dimen.margin_horizontal),
                0, (int) getResources().getDimension(R.dimen.margin_horizontal), 0);
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.getRefreshableView().setDividerHeight(ScreenUtils.dpToPx(11.33f));
        listView.getRefreshableView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The adapter starts empty; showCoupons and appendCoupons fill it.
        adapter = new CouponAdapter(getActivity(), new ArrayList<Coupons>());
        // The text embeds the title for the current status; for example, status 2 uses
        // coupons_overdue. The view is attached only in showCoupons, so it cannot appear before
        // the first load finishes.
        emptyView = ErrorViewUtils.createEmptyView(getActivity().getLayoutInflater(), R.drawable.page_null_icon_find,
                "暂无" + getString(statusTitles.get(status)) + "滴优惠券 (°ཀ°)");
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new CouponListRefreshListener(this));
        footer = new LoadMoreFooter(getActivity());
        // The footer starts in TheEnd, so reaching the last row before page 1 arrives starts no
        // load; updateFooter makes it Idle once a full page comes back.
        footer.setState(ViewState.TheEnd);
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnLastItemVisibleListener(new CouponListLoadMoreListener(this));
    }

    /**
     * Requests one page of 20 at the given page number with the listener pair that appends. The
     * size must stay equal to the 20 that updateFooter checks.
     */
    final void loadCoupons(long roleId, long interestId, int status, int pageNumber) {
        CouponListParam param = new CouponListParam();
        param.setIid(interestId);
        param.setRid(roleId);
        param.setStatus(status);
        param.setPageNumber(pageNumber);
        param.setPageSize(20);
        sendRequestWithProgress(new ApiRequest(param, new ShoppingCouponListener(this, getActivity()), new
                ShoppingCouponErrorListener(this,
                getActivity())), false);
    }

    /**
     * Same request fixed to page 1, with listeners that replace the list and end the refresh
     * animation.
     */
    final void reloadCoupons(long roleId, long interestId, int status) {
        CouponListParam param = new CouponListParam();
        param.setIid(interestId);
        param.setRid(roleId);
        param.setStatus(status);
        param.setPageNumber(1);
        param.setPageSize(20);
        sendRequestWithProgress(new ApiRequest(param, new CouponListResponseListener(this, getActivity()), new
                CouponListErrorListener(this, getActivity())), false);
    }

    /**
     * A page of 20 or more may have a successor, so the footer goes Idle; a shorter, empty or null
     * page ends paging. For example, 20 rows give Idle and 7 rows give TheEnd, each applied after
     * 300 ms.
     */
    private void updateFooter(List<Coupons> list) {
        if (list != null && list.size() >= 20) {
            footer.setStateDelayed(ViewState.Idle, 300L);
        } else {
            footer.setStateDelayed(ViewState.TheEnd, 300L);
        }
    }

    /**
     * The empty view is attached only here, after the first reply. pageNumber becomes 2 because
     * page 1 has just been shown.
     */
    protected void showCoupons(List<Coupons> list) {
        listView.setEmptyView(emptyView);
        listView.onRefreshComplete();
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        updateFooter(list);
        pageNumber = 2;
    }

    @Override
    protected void loadData() {
        // setRefreshing puts the list into its refreshing state, and the refresh listener set in
        // onViewCreated then issues the reload.
        listView.setRefreshing(true);
    }

    /**
     * The counter advances before the rows are added, so after page 2 is appended the next request
     * asks for page 3.
     */
    protected void appendCoupons(List<Coupons> list) {
        pageNumber++;
        adapter.appendItems(list);
        adapter.notifyDataSetChanged();
        updateFooter(list);
    }

}
