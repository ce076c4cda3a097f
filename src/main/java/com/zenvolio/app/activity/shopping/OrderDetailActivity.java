/*
 * Shows one shopping order and runs the actions its status allows. In onCreate the layouts are
 * wired up and the order is taken from the launching intent; if the intent has no order, a detail
 * request is sent using the three ids from createIntent. bindOrder then fills the header, the
 * price footer and the goods list, and updateStatusView picks which bottom action panel is shown.
 * Each cancel, confirm, delete or refund action sends an IndentUpdateParam with a different status
 * code and lets a listener class handle the reply. finish always hands the current order back to
 * the caller as the result.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.shopping.Address;
import com.zenvolio.app.bean.shopping.Goods;
import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.listener.OnPayListener;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.login.WeixinPayHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.request.business.CustomerServiceParam;
import com.zenvolio.app.network.restful.request.business.CustomerServiceResponse;
import com.zenvolio.app.network.restful.request.business.IndentDetailParam;
import com.zenvolio.app.network.restful.request.business.IndentUpdateParam;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 订单详细信息界面
 */
public class OrderDetailActivity extends NavigationBarActivity implements
        AdapterView.OnItemClickListener, OnPayListener {

    /**
     * Header fields sit in the list header view and price fields in the list footer view; all are
     * looked up in onCreate, so bindOrder must not run before it.
     */
    private TextView orderIdText, orderStatusText, orderTimeText, consigneeNameText,
            consigneeTelText, addressText, allPriceText,
            freightText, payMoneyText;

    /**
     * Current order. Every update, payment and contact request reads its ids from here, so those
     * methods need it to be non-null. The comment screen's result replaces it.
     */
    Order order;

    /**
     * updateStatusView makes at most one of these five panels visible at a time and sets every one
     * of them on each call.
     */
    private LinearLayout waitPayLayout, waitAcceptLayout, waitCommentLayout,
            waitDeliveryLayout, cancelStatusLayout;
    private RelativeLayout bottomStatusLayout;

    private ListView listView;
    private View reducePriceLayout, noteLayout;
    private TextView reduceText, noteText;
    /**
     * Together with interestId and roleId, this is read from the intent extras and used only to
     * build the detail request when no order was passed in.
     */
    private long indentId;

    /**
     * The extra keys, including the spelling "intrest_id", must match the ones read in onCreate.
     * No "indent" extra is added here, so screens started this way always fetch the order from the
     * server.
     */
    public static Intent createIntent(Activity context, long interestId,
                                      long roleId, long indentId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("indent_id", indentId);
        return intent;
    }

    GlideTransformation imageTransformer;
    private long interestId;
    private long roleId;


    /**
     * Fills every order field on screen. It runs again after the comment screen returns, so each
     * view is set on every call rather than only shown once.
     */
    void bindOrder(Order order) {
        orderIdText.setText("订单号：" + order.getIndent_uid());
        updateStatusView(order.getStatus());
        orderTimeText.setText(TimeFormat.dateSecondFormat.format(new Date(order
                .getCreate_time())));
        consigneeNameText.setText(order.getName());
        consigneeTelText.setText(order.getPhone());
        try {
            // The address is stored as a JSON string. If it cannot be parsed into Address, the raw
            // string is shown instead.
            Address address = JsonUtils.fromJson(order.getAddress(),
                    Address.class);
            addressText.setText(address.toString());
        } catch (Exception e) {
            addressText.setText(order.getAddress());
        }

        double discountMoney = 0;
        List<HashMap<String, Object>> list = order.getDiscountDesc();
        // a missing or malformed discount list leaves the discount at zero
        try {
            for (HashMap<String, Object> l : list) {
                // Only the first character of "type" decides the kind: "12" becomes the substring
                // "1", which parses to 1, the discount kind.
                int type = Integer.parseInt(
                        l.get("type").toString().substring(0, 1));
                if (1 == type) {
                    discountMoney = Double
                            .parseDouble(l.get("minusPrice").toString());
                    // Only the first entry of type 1 is used; later discount entries are ignored.
                    break;
                }
            }
        } catch (Exception e) {
        }

        // The goods subtotal is worked back from the amount paid: with a total of 100, carriage of
        // 10 and a discount of 5, it shows ￥95.0, since String.valueOf on a double always prints a
        // decimal part.
        allPriceText.setText("￥"
                + String.valueOf(order.getTotal_price() - order.getCarriage()
                + discountMoney));
        freightText.setText("+ ￥" + String.valueOf(order.getCarriage()));


        // The discount row is hidden only when the discount is exactly zero, which is also the
        // case when no entry of type 1 was found.
        if (0 == discountMoney) {
            reducePriceLayout.setVisibility(View.GONE);
        } else {
            reducePriceLayout.setVisibility(View.VISIBLE);
            reduceText.setText("- ￥" + String.valueOf(discountMoney));
        }

        payMoneyText.setText("￥" + String.valueOf(order.getTotal_price()));
        if (TextUtils.isEmpty(order.getRemark())) {
            noteLayout.setVisibility(View.GONE);
        } else {
            noteLayout.setVisibility(View.VISIBLE);
            noteText.setText(order.getRemark());
        }
        // The adapter gets both the context and this activity, plus the order's property list as
        // the rows between the header and the footer.
        listView.setAdapter(new OrderGoodsAdapter(OrderDetailActivity.this, this,
                order.getProperty()));

    }

    /**
     * Opens a one-to-one chat with the customer-service user returned by the server. The channel
     * id is built from that user's uid and rid together with the logged-in user and the current
     * role for bindIid. A stored conversation is reused when one exists; otherwise a new one is
     * filled from the response, saved, and then passed to ChatActivity as JSON.
     */
    void openChat(CustomerServiceResponse.UserRole data) {
        String channelId = ChatActivity
                .buildP2PChannelIdForRoles(data.getUid(), data.getRid(),
                        AppApplication.getLoginUserId(),
                        AppApplication.getCurrentUserRole(bindIid).getId());
        MessageConversation conversation = ConversationManager
                .getConversationByChannelId(AppApplication
                        .getCurrentUserRole(bindIid).getId(), channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setChannelId(channelId);
            conversation
                    .setRoleId(AppApplication.getCurrentUserRole(bindIid)
                            .getId());
            conversation
                    .setReceiveRoleId(AppApplication
                            .getCurrentUserRole(bindIid).getId());
            conversation.setAvatar(data.getImg_path());
            conversation.setName(data.getNickname());
            conversation.setType(1);
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setLabel(data.getLabel());
            ConversationManager.saveConversation(conversation);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        startActivity(intent);
    }

    /**
     * Kept in a field so that onDestroy can cancel a payment task that is still running.
     */
    private AsyncTask<Object, Object, String> loadTask;
    /**
     * Starts the payment task with the info string it is given, through CommonUtils rather than a
     * direct execute call.
     */
    void executeTask(String info) {
        loadTask = new AlipayPayTask(OrderDetailActivity.this, info);
        CommonUtils.executeAsyncTask(loadTask);
    }

    /**
     * Registers this activity as the listener before the payment call, so the result can reach
     * onPayResult; onDestroy removes the registration.
     */
    void submitPayment(String prepayId, String nonceStr, String timeStamp, String sign) {
        WeixinPayHelper weixinPayHelper = new WeixinPayHelper();
        WeixinShareHelper.setShareListener(OrderDetailActivity.this);
        weixinPayHelper.payWithKeys(null, null, prepayId, nonceStr, timeStamp, sign);
    }

    /**
     * The three ids come from intent extras and default to -1 when missing. The reply goes to
     * IndentDetailListener, and errors go to MyResponseErrorListener.
     */
    private void loadOrderDetail() {
        IndentDetailParam param = new IndentDetailParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setId(String.valueOf(indentId));
        executeRequest(new ApiRequest(param, new IndentDetailListener(OrderDetailActivity.this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * 更新订单状态
     */
    private void updateStatusView(int status) {
        // Status codes map to panels as follows: 1 pay; 2, 8 and 10 delivery; 3 accept; 4 comment;
        // 6, 7, 9 and 11 the cancel panel; 5 and any unknown code hide the whole bottom bar.
        if (status == 1) {
            orderStatusText.setText("待付款");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.VISIBLE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 2) {
            orderStatusText.setText("待发货");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.VISIBLE);
            cancelStatusLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            bottomStatusLayout.setVisibility(View.VISIBLE);
            orderStatusText.setText("待收货");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.VISIBLE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 4) {
            bottomStatusLayout.setVisibility(View.VISIBLE);
            orderStatusText.setText("待评价");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.VISIBLE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 6) {
            bottomStatusLayout.setVisibility(View.VISIBLE);
            orderStatusText.setText("订单已失效");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.VISIBLE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 7) {
            bottomStatusLayout.setVisibility(View.VISIBLE);
            orderStatusText.setText("交易完成");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.VISIBLE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 5) {
            bottomStatusLayout.setVisibility(View.GONE);
            orderStatusText.setText("订单已删除");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 8) {
            orderStatusText.setText("退款中");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.VISIBLE);
        } else if (status == 9) {
            orderStatusText.setText("退款完成");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.VISIBLE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else if (status == 10) {
            orderStatusText.setText("待发货");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.VISIBLE);
        } else if (status == 11) {
            orderStatusText.setText("订单已失效");
            bottomStatusLayout.setVisibility(View.VISIBLE);
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.VISIBLE);
            waitDeliveryLayout.setVisibility(View.GONE);
        } else {
            bottomStatusLayout.setVisibility(View.GONE);
            orderStatusText.setText("未知状态");
            waitPayLayout.setVisibility(View.GONE);
            waitAcceptLayout.setVisibility(View.GONE);
            waitCommentLayout.setVisibility(View.GONE);
            cancelStatusLayout.setVisibility(View.GONE);
            waitDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends status 6, the same code that updateStatusView shows as an expired order with the
     * cancel panel.
     */
    final void invalidateOrder() {
        IndentUpdateParam updateParam = new IndentUpdateParam();
        updateParam.setId(order.getId());
        updateParam.setIid(order.getIid());
        updateParam.setRid(order.getRid());
        updateParam.setStatus(6);
        executeRequest(new ApiRequest(updateParam, new CancelOrderListener(
                OrderDetailActivity.this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Sends status 4, which updateStatusView shows with the comment panel.
     */
    final void confirmDelivery() {
        IndentUpdateParam updateParam = new IndentUpdateParam();
        updateParam.setId(order.getId());
        updateParam.setIid(order.getIid());
        updateParam.setRid(order.getRid());
        updateParam.setStatus(4);
        executeRequest(new ApiRequest(updateParam, new ConfirmOrderListener(
                OrderDetailActivity.this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Sends status 5, which hides the bottom bar once the screen is rebound.
     */
    final void deleteOrder() {
        IndentUpdateParam updateParam = new IndentUpdateParam();
        updateParam.setId(order.getId());
        updateParam.setIid(order.getIid());
        updateParam.setRid(order.getRid());
        updateParam.setStatus(5);
        executeRequest(new ApiRequest(updateParam, new DeleteOrderListener(
                OrderDetailActivity.this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Asks the server for the customer-service user of this order's iid and rid;
     * CustomerServiceListener handles the reply.
     */
    private void contactCustomerService() {
        CustomerServiceParam param = new CustomerServiceParam();
        param.setRid(order.getRid());
        param.setIid(order.getIid());
        executeRequest(new ApiRequest(param, new CustomerServiceListener(
                OrderDetailActivity.this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Both gid and session are set to the order id as a string. The false flag is passed on to
     * AlipayOrderListener.
     */
    private void payWithAlipay() {
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        executeRequest(new ApiRequest(param,
                new AlipayOrderListener(OrderDetailActivity.this, this, false),
                new MyResponseErrorListener(this)));
    }

    /**
     * Uses the same fields as payWithAlipay, but WeixinPayOrderListener handles the reply.
     */
    private void payWithWeixin() {
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        executeRequest(new ApiRequest(param,
                new WeixinPayOrderListener(OrderDetailActivity.this, this), new MyResponseErrorListener(this)));

    }

    /**
     * Sends status 10, which updateStatusView shows with the delivery panel. It is sent from
     * onPayResult once a payment reports code 0.
     */
    final void applyRefund() {
        IndentUpdateParam updateParam = new IndentUpdateParam();
        updateParam.setId(order.getId());
        updateParam.setIid(order.getIid());
        updateParam.setRid(order.getRid());
        updateParam.setStatus(10);
        executeRequest(new ApiRequest(updateParam, new ConfirmReceiptListener(
                OrderDetailActivity.this, this), new MyResponseErrorListener(this)));
    }

    /**
     * Built once in onCreate; its two buttons send their clicks back to onClick.
     */
    private Dialog payDialog;

    /**
     * Puts the current order, possibly null, under the "indent" key so the caller can refresh its
     * copy.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("indent", order);
        setResult(RESULT_OK, intent);
    }

    /**
     * The progress indicator is dismissed for every result code. Only code 0 goes on to send the
     * status update.
     */
    @Override
    public void onPayResult(int actionCode) {
        dismissProgress();
        if (actionCode == 0) {
            applyRefund();
        }
    }

    /**
     * setResult has to run before super.finish for the result to reach the caller. Doing it here
     * covers the back button and every other way the screen is closed.
     */
    @Override
    public void finish() {
        returnResult();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 100 is the one used when the comment screen is started from
                // onClick.
                case 100:
                    if (data != null) {
                        Order newOrder = (Order) data.getSerializableExtra("indent");
                        // The returned order replaces the current one and the whole screen is
                        // rebound, so the new status picks its panel.
                        if (newOrder != null) {
                            order = newOrder;
                            bindOrder(order);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The five contact buttons, one for each status panel, all lead to the same customer-service
     * request. The destructive actions first ask for confirmation in a TextButtonsDialog, whose
     * "是" button runs the action through its listener.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_status_wait_accept_contact:
            case R.id.tv_status_wait_pay_contact:
            case R.id.tv_status_wait_delivery_contact:
            case R.id.tv_status_wait_comment_contact:
            case R.id.tv_status_cancel_service:
                contactCustomerService();
                break;
            case R.id.tv_cancel_order:
                TextButtonsDialog cancelDialog = new TextButtonsDialog().show(OrderDetailActivity.this);
                cancelDialog.setHeadText("确认取消订单");
                cancelDialog.addTextButton("否", new DismissDialogClickListener(
                        OrderDetailActivity.this, cancelDialog));
                cancelDialog.addTextButton("是", new CheckDialogClickListener(OrderDetailActivity.this, cancelDialog));
                break;
            case R.id.tv_pay_order:
                // Payment is a two-step flow: this click only opens the dialog, and the method is
                // chosen by the pay_weixin or pay_ali click below.
                payDialog.show();
                break;
            case R.id.tv_view_carry:
                // This is the only case that checks order for null; the comment case below
                // dereferences it directly.
                if (order != null) {
                    startActivity(BusinessLogisticsActivity.createIntent(OrderDetailActivity.this,
                            order.getIid(), order.getTransport_number(),
                            order.getTransport_company(), order.getIndent_uid()));
                }
                break;
            case R.id.tv_accept:
                TextButtonsDialog acceptDialog = new TextButtonsDialog().show(OrderDetailActivity.this);
                acceptDialog.setTitleText("是否确认收货");
                acceptDialog.addTextButton("否", new CloseDialogClickListener(
                        OrderDetailActivity.this, acceptDialog));
                acceptDialog.addTextButton("是", new DetailDialogClickListener(OrderDetailActivity.this, acceptDialog));
                break;
            case R.id.tv_comment_order:
                startActivityForResult(OrderCommentActivity.createIntent(
                        OrderDetailActivity.this, order.getIid(), order.getRid(),
                        order.getId()), 100);
                break;
            case R.id.pay_weixin:
                // The dialog is dismissed before the request is sent, so a second tap cannot send
                // a second order-create request.
                payDialog.dismiss();
                payWithWeixin();
                break;
            case R.id.pay_ali:
                payDialog.dismiss();
                payWithAlipay();
                break;
            case R.id.tv_status_cancel:
                TextButtonsDialog deleteDialog = new TextButtonsDialog()
                        .show(OrderDetailActivity.this);
                deleteDialog.setTitleText("是否删除订单");
                deleteDialog.addTextButton("否", new CancelDialogClickListener(
                        OrderDetailActivity.this, deleteDialog));
                deleteDialog.addTextButton("是", new ConfirmDialogClickListener(OrderDetailActivity.this, deleteDialog));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_order_detail);
        // The content view is hidden while the screen is set up.
        findViewById(R.id.content).setVisibility(View.GONE);
        setNavigationTitle("订单详情");
        listView = findViewById(R.id.listview);
        // Inflated with a null parent, then attached as the list's header and footer. The header
        // and footer fields therefore scroll together with the goods rows.
        View headerView = getLayoutInflater().inflate(R.layout.include_order_detial_header_layout, null);
        orderIdText = headerView.findViewById(R.id.tv_order_id);
        orderStatusText = headerView.findViewById(R.id.tv_order_status);
        orderTimeText = headerView.findViewById(R.id.tv_order_time);
        consigneeNameText = headerView.findViewById(R.id.tv_consignee_name);
        consigneeTelText = headerView.findViewById(R.id.tv_consignee_tel);
        addressText = headerView.findViewById(R.id.tv_consignee_address);
        View footerView = getLayoutInflater().inflate(R.layout.include_order_detail_footer_layout, null);
        allPriceText = footerView.findViewById(R.id.tv_all_price);
        freightText = footerView.findViewById(R.id.tv_freight);
        payMoneyText = footerView.findViewById(R.id.tv_pay_money);
        reduceText = footerView.findViewById(R.id.tv_reduce);
        noteText = footerView.findViewById(R.id.tv_note);
        noteLayout = footerView.findViewById(R.id.ll_note);
        reducePriceLayout = footerView.findViewById(R.id.rl_reduce_price);
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setOnItemClickListener(this);
        bottomStatusLayout = findViewById(R.id.ll_bottom_status);

        waitPayLayout = findViewById(R.id.ll_status_wait_pay);
        waitAcceptLayout = findViewById(R.id.ll_status_wait_accept);
        waitCommentLayout = findViewById(R.id.ll_status_wait_comment);
        waitDeliveryLayout = findViewById(R.id.ll_status_wait_delivery);
        cancelStatusLayout = findViewById(R.id.ll_status_cancel);

        findViewById(R.id.tv_cancel_order).setOnClickListener(this);
        findViewById(R.id.tv_pay_order).setOnClickListener(this);
        findViewById(R.id.tv_view_carry).setOnClickListener(this);
        findViewById(R.id.tv_accept).setOnClickListener(this);
        findViewById(R.id.tv_comment_order).setOnClickListener(this);
        findViewById(R.id.tv_status_wait_accept_contact).setOnClickListener(this);
        findViewById(R.id.tv_status_wait_pay_contact).setOnClickListener(this);
        findViewById(R.id.tv_status_wait_delivery_contact).setOnClickListener(this);
        findViewById(R.id.tv_status_wait_comment_contact).setOnClickListener(this);
        findViewById(R.id.tv_status_cancel).setOnClickListener(this);
        findViewById(R.id.tv_status_cancel_service).setOnClickListener(this);

        View payView = getLayoutInflater().inflate(R.layout.dialog_pay_order_layout, null);
        payView.findViewById(R.id.pay_weixin).setOnClickListener(this);
        payView.findViewById(R.id.pay_ali).setOnClickListener(this);
        // The dialog is created here but only shown from the tv_pay_order click.
        payDialog = new AlertDialog.Builder(this).setView(payView).create();
        imageTransformer = new GlideTransformation(Glide.get(this).getBitmapPool(),
                (int) getResources().getDimension(R.dimen.good_ru_16px));


        // An order passed under "indent" is shown at once without a network call; otherwise the
        // ids are used to fetch it.
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        indentId = getIntent().getLongExtra("indent_id", -1);
        order = (Order) getIntent().getSerializableExtra("indent");
        if (order == null) {
            loadOrderDetail();
        } else {
            bindOrder(order);
        }
    }

    /**
     * Cancelling the task and clearing the listener stop late payment callbacks from reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        WeixinShareHelper.clearShareListener(OrderDetailActivity.this);
    }

    /**
     * Positions include the header and the footer. Views added with addHeaderView or addFooterView
     * carry null data, so getItem returns null for them and the null check skips them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Goods good = (Goods) parent.getAdapter().getItem(position);
        if (good != null) {
            startActivity(GoodDetailActivity.createIntent(
                    OrderDetailActivity.this, good.getGoodsId(), good.getGoodsName()));
        }
    }

}
