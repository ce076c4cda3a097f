/*
 * Shows one role's orders in a pull-to-refresh list, optionally filtered to a single status, and
 * runs the per-order actions: paying, confirming receipt, deleting, commenting and opening
 * details. loadIndents fetches pages of 10. A refresh starts from query time 0, and a load-more
 * passes lastCreateTime, the create time of the last row received. Reply listeners call back into
 * onRefreshLoaded, onLoadMoreLoaded, stopRefresh and setFooterIdle, and the footer state decides
 * whether more pages may be requested. onViewCreated must run before any of this, since it reads
 * the arguments and builds the footer, the adapter and the pay dialog.
 */
package com.zenvolio.app.fragment.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.shopping.OrderCommentActivity;
import com.zenvolio.app.activity.shopping.OrderDetailActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.listener.OnPayListener;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.login.WeixinPayHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.request.business.IndentListParam;
import com.zenvolio.app.network.restful.request.business.IndentListResponse;
import com.zenvolio.app.network.restful.request.business.IndentUpdateParam;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderListFragment extends LazyLoadFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnPayListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Paging footer: LoadMoreListener reads its state, and updateFooterState sets it to Idle or
     * TheEnd after each page.
     */
    protected LoadMoreFooter footerLoader;
    protected PullToRefreshListView listView;
    BaseListAdapter<Order> orderAdapter;
    private View emptyView;
    /**
     * Set by showPayDialog; the pay buttons and markOrderDone act on it, so it must be assigned
     * before the dialog is shown.
     */
    Order selectedOrder;
    GlideTransformation imageLoader;
    /**
     * lastCreateTime is the paging cursor: updateCursor updates it and load-more sends it as the
     * query time.
     */
    protected long roleId, interestId, lastCreateTime;
    /**
     * -1 means no status filter: loadIndents leaves out the status parameter, and
     * updateOrderStatus keeps every order it does not remove for status 5.
     */
    int status = -1;
    private AlertDialog payDialog;
    /**
     * Kept so that onDestroyView can cancel a running Alipay task.
     */
    private AsyncTask<Object, Object, String> loadTask;

    /**
     * onViewCreated reads these arguments back under the same keys, including the spelling
     * "intrest_id".
     */
    public static OrderListFragment newInstance(long iid, long rid, int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intrest_id", iid);
        bundle.putLong("role_id", rid);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example: in a list filtered to status 3, a change to 4 removes the row; in the unfiltered
     * list (-1) the row stays and now shows status 4.
     */
    void updateOrderStatus(Order order, int newStatus) {
        // Status 5 always drops the order; otherwise it stays only if it still fits this list's filter
        if (newStatus == 5) {
            orderAdapter.removeItem(order);
        } else if (newStatus == status || status == -1) {
            order.setStatus(newStatus);
        } else {
            orderAdapter.removeItem(order);
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Each call replaces the earlier task reference, so onDestroyView can cancel only the latest
     * task.
     */
    void startLoadTask(String payinfo) {
        loadTask = new AlipayPayTask(this, payinfo);
        CommonUtils.executeAsyncTask(loadTask);
    }

    /**
     * Registers this fragment with WeixinShareHelper before calling payWithKeys; onDestroyView
     * removes that registration again.
     */
    final void startPayment(String url, String nonceStr, String timeStamp, String sign) {
        WeixinPayHelper weixinPayHelper = new WeixinPayHelper();
        WeixinShareHelper.setShareListener(this);
        weixinPayHelper.payWithKeys(null, null, url, nonceStr, timeStamp, sign);
    }

    /**
     * Nothing is deleted here: the "yes" button hands the order and the dialog to
     * DeleteOrderClickListener.
     */
    void confirmDelete(final Order order) {
        final TextButtonsDialog editDialog = new TextButtonsDialog().show(getActivity());

        editDialog.setTitleText("是否删除订单");
        editDialog.addTextButton("否", new DismissDialogListener(this,editDialog));
        editDialog.addTextButton("是", new DeleteOrderClickListener(this,editDialog, order));

    }

    /**
     * A full page of 10, the size loadIndents requests, means more may exist, so the footer goes
     * Idle. A shorter page, for example 7 rows, sets TheEnd and LoadMoreListener stops requesting.
     */
    private void updateFooterState(IndentListResponse response) {
        if (response.getList().size() >= 10) {
            footerLoader.setState(ViewState.Idle);
        } else {
            footerLoader.setState(ViewState.TheEnd);
        }
    }

    final void setFooterIdle() {
        footerLoader.setState(ViewState.Idle);
    }

    /**
     * The order id is sent both as gid and as session, and AlipayOrderListener receives the reply.
     */
    private void payByAlipay(Order order) {
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        ApiRequest request = new ApiRequest(param, new AlipayOrderListener(this,getActivity(), false), new MyResponseErrorListener(getActivity()));
        sendRequest(request);
    }

    /**
     * An empty page leaves the cursor unchanged; otherwise the last row's create time becomes the
     * next load-more query time.
     */
    private void updateCursor(IndentListResponse response) {
        if (response.getList().size() > 0) {
            lastCreateTime = response.getList().get(response.getList().size() - 1).getCreate_time();
        }
    }

    final void stopRefresh() {
        listView.onRefreshComplete();
    }

    /**
     * Builds the same fields as payByAlipay, but in a WeixinPayOrderCreateParam, and
     * WeixinPayOrderListener receives the reply.
     */
    private void payByWeixin(Order order) {
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        ApiRequest request = new ApiRequest(param, new WeixinPayOrderListener(this,getActivity()), new MyResponseErrorListener(getActivity()));
        sendRequest(request);
    }

    /**
     * Only a NavigationBarActivity host has a progress display to dismiss; any other host is left
     * alone.
     */
    final void hideProgress() {
        if (getActivity() instanceof NavigationBarActivity)
            ((NavigationBarActivity) getActivity()).dismissProgress();
    }

    /**
     * Uses the fragment's own interestId and roleId rather than the order's, unlike markOrderDone.
     * The local row changes only after ConfirmReceiptListener sees a success.
     */
    final void confirmReceipt(final Order order) {
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(interestId);
        param.setRid(roleId);
        param.setStatus(4);
        sendRequest(new ApiRequest(param, new ConfirmReceiptListener(this,getActivity(), order), new MyResponseErrorListener(getActivity())));
    }

    /**
     * Relies on selectedOrder set by showPayDialog; onPayResult sends it with status 10 after a
     * successful payment.
     */
    final void markOrderDone() {
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(selectedOrder.getId());
        param.setIid(selectedOrder.getIid());
        param.setRid(selectedOrder.getRid());
        param.setStatus(10);
        sendRequest(new ApiRequest(param, new OrderStatusUpdateListener(this,getActivity()), new MyResponseErrorListener(getActivity())));
    }

    /**
     * Adapter factory, called once from onViewCreated; because it is protected, a subclass can
     * supply a different adapter.
     */
    protected BaseListAdapter<Order> loadIfReady() {
        return new OrderListAdapter(this, getActivity(),null);
    }

    /**
     * Only state 0 counts as success: it marks the selected order done and shows a toast. Any
     * other state only hides the progress.
     */
    @Override
    public void onPayResult(int state) {
        hideProgress();
        if (state == 0) {
            markOrderDone();
            CommonUtils.showToast(getActivity(), "支付成功");
        }
    }

    /**
     * Request code 100 sends the result to the first branch of onActivityResult.
     */
    void openComment(Order order) {
        startActivityForResult(OrderCommentActivity.createIntent(getActivity(), order.getIid(), order.getRid(), order.getId()), 100);
    }

    /**
     * The parameter order is rid then iid, so callers pass roleId before interestId. The same
     * LoadMode goes to both listeners, so the reply or error reaches the matching handler.
     */
    public void loadIndents(final LoadMode loadMode, long rid, long iid, int status, long query_time) {
        IndentListParam param = new IndentListParam();
        param.setIid(String.valueOf(iid));
        param.setRid(String.valueOf(rid));
        param.setNum(String.valueOf(10));
        param.setQueryTime(String.valueOf(query_time));
        if (status != -1)
            param.setStatus(String.valueOf(status));
        sendRequestWithProgress(new ApiRequest(param, new IndentListListener(this,getActivity(), loadMode), new IndentListErrorListener(this,getActivity(), loadMode)), false);
    }

    /**
     * The empty view is attached only here, so the placeholder can appear only after a refresh has
     * returned.
     */
    protected void onRefreshLoaded(IndentListResponse response) {
        listView.setEmptyView(emptyView);
        listView.onRefreshComplete();
        orderAdapter.setItems(response.getList());
        orderAdapter.notifyDataSetChanged();
        updateFooterState(response);
        updateCursor(response);
    }

    /**
     * Pull-to-refresh restarts paging from query time 0 and replaces the whole list.
     */
    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        loadIndents(LoadMode.Refresh, roleId, interestId, status, 0);
    }

    @Override
    public void loadData() {

    }

    /**
     * payDialog is created in onViewCreated, so this must not be called before that.
     */
    void showPayDialog(Order order) {
        this.selectedOrder = order;
        payDialog.show();
    }

    /**
     * Appends rather than replaces, and the cursor moves to the last appended row.
     */
    protected void onLoadMoreLoaded(IndentListResponse response) {
        orderAdapter.appendItems(response.getList());
        orderAdapter.notifyDataSetChanged();
        updateFooterState(response);
        updateCursor(response);
    }

    public void updateEmptyState() {
        listView.setRefreshing(orderAdapter == null || orderAdapter.getCount() == 0);
    }

    /**
     * Both request codes, 100 from openComment and 101 from onItemClick, return the changed order
     * as the serializable extra "indent". It is matched by id against the adapter's rows and
     * passed to updateOrderStatus; the loop stops at the first match, and an id with no matching
     * row is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 100 && data != null && data.getSerializableExtra("indent") != null) {
            Order order = (Order) data.getSerializableExtra("indent");
            for (Order order1 : orderAdapter.getItems()) {
                if (order1.getId() != order.getId())
                    continue;
                updateOrderStatus(order1, order.getStatus());
                break;
            }
        } else if (requestCode == 101 && data != null && data.getSerializableExtra("indent") != null) {
            Order order = (Order) data.getSerializableExtra("indent");
            for (Order order1 : orderAdapter.getItems()) {
                if (order1.getId() != order.getId())
                    continue;
                updateOrderStatus(order1, order.getStatus());
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog first and then start payment for selectedOrder.
        switch (v.getId()) {
            case R.id.pay_weixin:
                payDialog.dismiss();
                payByWeixin(selectedOrder);
                break;
            case R.id.pay_ali:
                payDialog.dismiss();
                payByAlipay(selectedOrder);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = this.inflater.inflate(R.layout.order_list_layout, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        // Dividers are turned off around headers and footers, so the LoadMoreFooter added in
        // onViewCreated gets none.
        listView.getRefreshableView().setFooterDividersEnabled(false);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pay listener and cancelling the Alipay task keeps late callbacks away from
        // a fragment whose views are gone.
        WeixinShareHelper.clearShareListener(this);
        if (loadTask != null)
            loadTask.cancel(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order order = (Order) parent.getAdapter().getItem(position);
        // Positions where getItem returns null are ignored.
        if (order == null)
            return;
        startActivityForResult(OrderDetailActivity.createIntent(getActivity(), order.getIid(), order.getRid(), order.getId()), 101);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roleId = getArguments().getLong("role_id");
        interestId = getArguments().getLong("intrest_id");
        status = getArguments().getInt("status");
        footerLoader = new LoadMoreFooter(getActivity());
        // The footer is added before setAdapter, since ListView on older Android versions rejects
        // addFooterView once an adapter is set.
        listView.getRefreshableView().addFooterView(footerLoader.getView());
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
        orderAdapter = loadIfReady();
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        String emptyText;
        // The empty text depends on whether the list is unfiltered (-1) or filtered by status.
        if (status == -1) {
            emptyText = "居然没有订单 (\u02d8\u0329\u0329\u0329\u03b5\u02d8\u0329\u01aa)";
        } else {
            emptyText = "什么都没有啊 (\u02d8\u0329\u0329\u0329\u03b5\u02d8\u0329\u01aa)";
        }
        emptyView = ErrorViewUtils.createEmptyView(getActivity().getLayoutInflater(), R.drawable.page_null_icon_find, emptyText);
        imageLoader = new GlideTransformation(Glide.get(getActivity()).getBitmapPool(), (int) getResources().getDimension(R.dimen.good_ru_16px));

        // The pay buttons in this dialog lead to onClick in this fragment.
        View dialogView = inflater.inflate(R.layout.dialog_pay_order_layout, null);
        dialogView.findViewById(R.id.pay_weixin).setOnClickListener(this);
        dialogView.findViewById(R.id.pay_ali).setOnClickListener(this);
        payDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
    }
}
