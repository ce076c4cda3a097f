/*
 * Lets the user pay the sign-up fee for an activity and then opens the activity page or its group
 * chat. onCreate builds the views, reads the intent extras and asks the server for join info
 * through loadOrderData. The chosen method in payMethod decides whether the OK button sends an
 * Alipay or a WeChat Pay order request. Both pay methods and requestJoin read activityInfo, so
 * they need it to be set first. A pay result of 0 in onPayResult reports the payment through
 * requestJoin, using the join ids held in session for both the order and the report.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.JoinActivity;
import com.garvarel.api.request.ActivityGetJoinInfoCall;
import com.garvarel.api.request.ActivityGetJoinInfoRequest;
import com.garvarel.api.request.ActivityPaySuccessCall;
import com.garvarel.api.request.ActivityPaySuccessRequest;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.OnPayListener;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.login.WeixinPayHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.pay.AliPayOrderParam;
import com.zenvolio.app.network.restful.request.pay.WeChatPayOrderParam;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.time.DateUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends NavigationBarActivity implements OnPayListener {
    /**
     * Channel id from the "cid" extra; when it is non-empty, openActivityDetail opens that
     * channel's chat instead of the detail page.
     */
    String channelId;
    ActivityInfo activityInfo;
    OrderInfoAdapter adapter;
    List<JoinActivity> joinActivities;
    /**
     * Join ids sent as the session of both pay orders and as the join ids of requestJoin.
     */
    String session;


    /**
     * Read from the "uids" extra (default -1) and sent as the role id of the join-info request.
     */
    private long uids;
    /**
     * Read from the "gid" extra (default -1) and used as the activity id of every request here.
     */
    private long groupId;


    /**
     * From the "sayhi" extra; the value 1 makes openChat pre-fill a random greeting.
     */
    int sayHi;


    private TextView startTimeText;


    TextView payAllText;
    private ImageView posterImage;

    float amount = 0.0F;
    /**
     * Reset to 0 when OK is pressed and raised by each requestJoin, so it counts the join reports
     * sent for the current payment.
     */
    int requestCount = 0;
    TextView eventTitleText;
    private RadioButton aliRadioButton;
    private RadioButton zfbRadioButton;
    /**
     * Starts as "zfb", which matches the Alipay row; onClick switches it between "zfb" and
     * "weixin".
     */
    private String payMethod = "zfb";
    WeixinPayHelper payHelper;
    PayResultHandler handler = new PayResultHandler(this);

    /**
     * Greeting texts; openChat picks one at random as the auto-sent message.
     */
    private static final String[] greetings = {
            "大家好，我也报名参加这个活动，一起聊天吧",
            "大家好，希望通过这次活动能和大家成为好朋友",
            "各位好，很高兴能参加这次活动",
            "大家好，聊聊天吧",
            "有人在么，出来侃侃吧",
            "新人报道，求各路大神关照",
            "哎呦不错哦",
            "各位好",
            "我是新来的，请多多指教",
            "潜水的亲们出来透透气",
            "Hi，小伙伴们都在么？",
            "Nice to meet you",
            "天空一声巨响，老子闪亮登场",
            "朕驾到，还不快来接驾",
            "哈喽,我是刚刚进群的新人",
            "有人在吗？出来说话",
            "大家好，很高兴认识大家",
            "我来报道啦，冒个泡",
            "哈喽啊，饭已OK，出来米西米西吧",
            "大家好，我来也"
    };

    private void initView() {
        setNavigationTitle("缴纳报名费用");

        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new OrderInfoAdapter(this);
        listView.setAdapter(adapter);
        posterImage = (ImageView) findViewById(R.id.img);
        payAllText = (TextView) findViewById(R.id.pay_all);
        eventTitleText = (TextView) findViewById(R.id.event_title);
        findViewById(R.id.pay_ali).setOnClickListener(this);
        // WeChat Pay is hidden unless the current role's interest id equals
        // CommonUtils.getCompanyInterestId and the weixin_mch_key string resource is non-empty.
        if (CommonUtils.getCompanyInterestId(this) != AppApplication.getCurrentUserRole(bindIid).getInterestId().longValue() || TextUtils.isEmpty(getString(R.string.weixin_mch_key))) {
            findViewById(R.id.pay_weixin).setVisibility(View.GONE);
        }
        findViewById(R.id.pay_weixin).setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);

        aliRadioButton = (RadioButton) findViewById(R.id.aliRdt);
        zfbRadioButton = (RadioButton) findViewById(R.id.zfbRdt);
        startTimeText = (TextView) findViewById(R.id.event_start_time);

        // The extras are read only after every view is bound.
        uids = getIntent().getLongExtra("uids", -1L);
        groupId = getIntent().getLongExtra("gid", -1L);
        channelId = getIntent().getStringExtra("cid");
        sayHi = getIntent().getIntExtra("sayhi", 0);

        setNavigationLeftText("返回");
    }

    /**
     * Does nothing until activityInfo is set; otherwise it loads the poster, resized through
     * transformImageUrlBySize to 101.33 by 67.33, with a placeholder while loading, and shows the
     * formatted start time.
     */
    final void refreshHeader() {
        if (activityInfo != null) {
            Glide.with(this).load(CommonUtils.transformImageUrlBySize(activityInfo.getPoster(), 101.33f, 67.33f)).placeholder(R.drawable.information_icon).centerCrop().into(posterImage);

            startTimeText.setText(String.format("开始时间：%s", DateUtils.formatDate(CommonUtils.nullToDefault(activityInfo.getStartTime()))));
        }
    }

    /**
     * activityInfo must be non-null here. The second setIid and setRid calls replace the first
     * ones, so the request carries the activity's interest id and the role of that interest.
     */
    final void requestJoin() {
        requestCount++;
        ActivityPaySuccessRequest r = new ActivityPaySuccessRequest(AppApplication.getAccessToken());
        r.setActivityId(groupId);
        r.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        r.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        r.setUid(AppApplication.getCurrentUserRole(bindIid).getUid());
        r.setIid(activityInfo.getIid());
        r.setRid(AppApplication.getCurrentUserRole(activityInfo.getIid()).getId());
        r.setJoinIds(session);
        executeRequest(new ActivityPaySuccessCall(r, new PayResponseListener(this, this), new PayErrorListener(this, this)));
    }

    /**
     * The two buttons get the cancel and confirm listeners, each holding the dialog.
     */
    private void showCancelDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText("你确定取消订单支付列表?");
        dialog.addTextButton("取消", new OrderInfoCancelClickListener(this, dialog));
        dialog.addTextButton("确定", new OrderInfoConfirmClickListener(this, dialog));
    }

    /**
     * Random.nextInt(bound) gives a value from 0 to bound - 1 and throws for bound <= 0; with the
     * 20 greetings the result is 0 to 19, and the two checks keep it within that range.
     */
    private int randomIndex(int bound) {
        int index = new Random().nextInt(bound);
        if (index < 0) {
            index = 0;
        }
        if (index >= bound) {
            index = bound - 1;
        }
        return index;
    }

    /**
     * The conversation travels to ChatActivity as JSON under "obj", with from = 2 and the
     * conversation type. The greeting extra is added only when sayHi is 1.
     */
    void openChat(MessageConversation conversation, int sayHi) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        if (sayHi == 1) {
            intent.putExtra("send_text_auto", greetings[randomIndex(greetings.length)]);
        }
        startActivity(intent);
    }

    void openActivityDetail(String cid, int sayHi) throws JSONException {
        // Without a channel id the detail page of the activity is opened,
        // otherwise the chat of the given channel.
        if (TextUtils.isEmpty(cid)) {
            if (activityInfo != null) {
                switch (CommonUtils.nullToDefault(activityInfo.getActivityType()).intValue()) {
                    case 1:
                        Intent intent = new Intent(this, ActivityInfoActivity.class);
                        intent.putExtra("obj", JsonUtils.toJson(activityInfo));
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(this, EventInfoActivity.class);
                        intent2.putExtra("obj", JsonUtils.toJson(activityInfo));
                        startActivity(intent2);
                        break;
                    case 3:
                        OutdoorDetailActivity.startOutdoorDetail(this, 2, String.valueOf(activityInfo.getId()), activityInfo.getTitle(), 0);
                        break;
                }
            }
        } else {
            // The lookup uses the current role's id together with the channel id.
            MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(bindIid).getId(), cid);
            if (conversation == null) {
                // With no stored conversation, one is built from the role, the channel and the
                // activity's poster and title, so activityInfo must be non-null. The chat then
                // opens through the handler given to getChannelInfo, not directly.
                conversation = new MessageConversation();
                conversation.setRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
                conversation.setType(2);
                conversation.setChannelId(cid);
                conversation.setIsNotify(true);
                conversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount(AppApplication.getCurrentUserRole(bindIid).getId(), cid));
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(bindIid).getId());
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setAvatar(activityInfo.getPoster());
                conversation.setName(activityInfo.getTitle());
                MessageService.getChannelInfo(new JSONObject().put("cid", cid), new OrderInfoGroupJoinHandler(this, conversation, sayHi));
            } else {
                openChat(conversation, sayHi);
            }
        }
    }

    void createConversationAsync(String cid) {
        showProgress();
        // The work runs on a plain background thread; the progress shown here is dismissed in
        // onResume or in onPayResult.
        AlipayRunnable runnable = new AlipayRunnable(this, cid);
        new Thread(runnable).start();
    }

    private void loadOrderData() {
        ActivityGetJoinInfoRequest request = new ActivityGetJoinInfoRequest(AppApplication.getAccessToken());
        request.setActivityId(Long.valueOf(groupId));
        request.setRid(uids);
        executeRequest(new ActivityGetJoinInfoCall(request, new OrderInfoJoinResponseListener(this, this), new OrderInfoJoinErrorListener(this, this)));
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public void onClick(View v) {
        // Each pay row checks one of the two radio buttons and clears the other, so only one shows
        // as selected.
        switch (v.getId()) {
            case R.id.pay_ali:
                aliRadioButton.setChecked(true);
                zfbRadioButton.setChecked(false);
                payMethod = "zfb";
                break;
            case R.id.pay_weixin:
                aliRadioButton.setChecked(false);
                zfbRadioButton.setChecked(true);
                payMethod = "weixin";
                break;
            case R.id.okBtn:
                requestCount = 0;
                // Both orders pass an empty form and the channel "activity". For payByAlipay this
                // means no mobile is set.
                if (payMethod.equals("zfb")) {
                    payByAlipay(groupId, "", session, "activity");
                } else if (payMethod.equals("weixin")) {
                    payByWeChat(groupId, "", session, "activity");
                }
                break;
            // The navigation back icon, like the system back key, asks before leaving.
            case R.id.navigationLeftIcon:
                showCancelDialog();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_order_info);
        initView();

        loadOrderData();
    }

    @Override
    protected void onDestroy() {
        // The share listener is cleared before super.onDestroy.
        WeixinShareHelper.clearShareListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate.
        dismissProgress();
    }

    /**
     * Does nothing while activityInfo is null. The interest id and role id come from the
     * activity's interest, not from bindIid.
     */
    public void payByAlipay(long activityId, String form, String joinIds, String formType) {
        if (activityInfo != null) {
            AliPayOrderParam p = new AliPayOrderParam();
            p.setIid(String.valueOf(activityInfo.getIid()));
            p.setChannel(formType);
            p.setRoleId(String.valueOf(AppApplication.getCurrentUserRole(activityInfo.getIid()).getId()));
            if (!TextUtils.isEmpty(form)) p.setMobile(form);
            p.setSession(joinIds);
            p.setGid(String.valueOf(activityId));
            executeRequest(new ApiRequest(p, new OrderInfoAliPayResponseListener(this, this), new OrderInfoAliPayErrorListener(this, this)));
        }
    }

    public void payByWeChat(long activityId, String form, String joinIds, String formType) {
        if (activityInfo != null) {
            WeChatPayOrderParam p = new WeChatPayOrderParam();
            p.setIid(String.valueOf(activityInfo.getIid()));
            p.setChannel(formType);
            p.setRoleId(String.valueOf(AppApplication.getCurrentUserRole(activityInfo.getIid()).getId()));
            // Unlike payByAlipay, the mobile is set even when form is empty.
            p.setMobile(form);
            p.setSession(joinIds);
            p.setGid(String.valueOf(activityId));
            executeRequest(new ApiRequest(p, new OrderInfoWeChatResponseListener(this, this), new OrderInfoWeChatErrorListener(this, this)));
        }
    }

    @Override
    public void onPayResult(int status) {
        dismissProgress();

        // Any status other than 0 only hides the progress and leaves the order unconfirmed.
        if (status == 0) {
            requestJoin();
        }
    }
}
