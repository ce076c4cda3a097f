/*
 * Shows an event page in a bridge-enabled WebView and connects the page's JavaScript calls to
 * native features. onCreate parses the event from the "obj" extra, builds the page URL from the
 * event id and app strings, starts the progress timeout, configures and loads the WebView, then
 * registers named bridge handlers through initBridge. The handlers, chrome client and web client
 * are separate classes holding this activity and reading or writing its package-visible fields
 * (praiseState, joinState, shareInfo, currentUrl, pageUrl, webLoaded). handleBack returns the
 * favourite and join states collected from the page to the caller.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.ActivityHelper;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfoActivity extends NavigationBarActivity {
    // Greetings sent automatically when a group chat is opened from the page
    private static final String[] greetingMessages = new String[]{
        "大家好，我也报名参加这个活动，一起聊天吧",
        "大家好，希望通过这次活动能和大家成为好朋友",
        "各位好，很高兴能参加这次活动",
        "大家好，聊聊天吧",
        "我悄悄的来，不带起一圈涟漪",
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

    ProgressBar progressBar;
    MyBridgeWebView webView;
    /**
     * -1 means the page never reported a favourite change; handleBack then omits "isPraise",
     * otherwise sends true only for 1.
     */
    int praiseState = -1;
    /**
     * 0 means no join state was reported, and handleBack omits "isJoin" in that case.
     */
    int joinState = 0;
    View attentionView;

    ActivityInfo activityInfo;
    private String shareUrl;
    /**
     * Set from the page; the share action does nothing while it is null.
     */
    ActivityInfo shareInfo;
    String currentUrl;
    long lastId;
    String pageUrl;
    /**
     * Carries the delayed what=1 progress message that hideProgress, onDestroy and the chrome
     * client remove.
     */
    ProgressHandler timeoutHandler;
    boolean webLoaded;


    /**
     * Random.nextInt returns 0..length-1, so with greetingMessages (21 entries) the index is
     * 0..20; length must be positive or nextInt throws.
     */
    private int randomIndex(int length) {
        Random random = new Random();
        int index = random.nextInt(length);
        if (index < 0) index = 0;
        if (index >= length) index = length - 1;
        return index;
    }

    /**
     * The conversation is passed as JSON; only type 1 adds an automatic greeting text.
     */
    void openChat(MessageConversation conversation, int type) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        if (type == 1)
            intent.putExtra("send_text_auto", greetingMessages[randomIndex(greetingMessages.length)]);
        startActivity(intent);
    }

    /**
     * Replies {"result":1,"rid":...,"uid":...} for a positive joinRid and {"result":0} otherwise;
     * with a null response the reply is built but dropped.
     */
    void replyRole(JsBridgeResponse response, long joinRid) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (joinRid > 0) {
                jsonObject.put("result", 1);
                jsonObject.put("rid", AppApplication.getRole(joinRid).getId());
                jsonObject.put("uid", AppApplication.getRole(joinRid).getUid());
            } else {
                jsonObject.put("result", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (response != null) {
            response.accept(jsonObject.toString());
        }
    }

    /**
     * An existing conversation for the current role and channel opens at once; otherwise a group
     * conversation (type 2) is drafted from the event's poster and title and unread count, and
     * MessageGroupCreateHandler finishes it after the channel info request.
     */
    void openConversation(String cid, int send) throws JSONException {
        MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentRole(bindIid).getId(), cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setRoleId(AppApplication.getCurrentRole(bindIid).getId());
            conversation.setType(2);
            conversation.setChannelId(cid);
            conversation.setIsNotify(true);
            conversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount(AppApplication.getCurrentRole(bindIid).getId(), cid));
            conversation.setReceiveRoleId(AppApplication.getCurrentRole(bindIid).getId());
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setAvatar(activityInfo.getPoster());
            conversation.setName(activityInfo.getTitle());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cid", cid);
            MessageService.getChannelInfo(jsonObject, new MessageGroupCreateHandler(this, conversation, send));
        } else {
            openChat(conversation, send);
        }
    }

    // Compares the given url with the current one, ignoring the query string
    boolean isCurrentUrl(String url) {
        if (currentUrl != null) {
            // With a null currentUrl the method returns false; e.g. "a.html?x=1" and "a.html?y=2"
            // both reduce to "a.html" and match.
            String host = currentUrl.split("\\?")[0];
            String host2 = url.split("\\?")[0];
            if (host.equals(host2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also drops a pending timeout message so the bar is not touched again after it is hidden.
     */
    final void hideProgress() {
        progressBar.setProgress(0);
        if (timeoutHandler.hasMessages(1)) {
            timeoutHandler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs after loadUrl in onCreate; the pay handler gets the event id through nullToDefault.
     */
    private void initBridge() {
        webView.registerPreviewHandler(this);
        webView.registerMapHandler((Context) this);
        webView.registerPageNotExistHandler(this);
        webView.registerPayHandler(this, CommonUtils.nullToDefault(activityInfo.getId()));
        registerCreateP2PTalk();
        registerCreateGroupTalk();
        registerToggleFavorite();
        registerJoinState();
        registerH5Info();
        registerJoinHandler();

    }

    private void registerJoinHandler() {
        webView.registerHandler("joinInterest", new JsOpenEventHandler(this));
    }

    /**
     * Goes back in WebView history only when history exists and webLoaded is false, restoring the
     * event title; otherwise finishes with RESULT_OK and the reported states.
     */
    private void handleBack() {
        if (webView != null && webView.canGoBack()) {
            if (!webLoaded) {
                webView.goBack();
                setNavigationTitle(activityInfo.getTitle());
                return;
            }
        }
        Intent intent = new Intent();
        if (praiseState != -1) {
            intent.putExtra("isPraise", praiseState == 1);
        }

        if (joinState != 0) {
            intent.putExtra("isJoin", joinState);
        }
        setResult(RESULT_OK, intent);

        // Counterpart of the notifyActivityInfo call in onCreate, done only if the message service
        // is running.
        if (AppStateUtil.isMessageServiceRunning()) {
            AppStateUtil.getMessageService().stopActivity();
        }
        finish();
    }

    public void registerH5Info() {
        webView.registerHandler("getH5Info", new JsActivityInfoHandler(this));
    }

    public void registerJoinState() {
        webView.registerHandler("joinState", new JsStateHandler(this));
    }

    public void registerToggleFavorite() {
        webView.registerHandler("toggleFavorite", new JsSetHandler(this));
    }


    public void registerCreateGroupTalk() {
        webView.registerHandler("createGroupTalk", new JsSayHiHandler(this));
    }


    public void registerCreateP2PTalk() {
        webView.registerHandler("createP2PTalk", new JsStartChatHandler(this));
    }

    @Override
    public void finish() {
        // The cleanup is posted 500 ms later on a Handler of the current thread's looper, so it
        // runs after finishing has started.
        new Handler().postDelayed(new EventInfoCleanupTask(this), 500);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 34824:
                // On a successful result the event page is reloaded from shareUrl.
                if (resultCode == RESULT_OK) {
                    if (webView != null) {
                        webView.loadUrl(shareUrl);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_info);
        setNavigationRightIcon(R.drawable.title_more_selector);
        ActivityHelper.handleAction("guide_location_activity_share", this);
        String info = getIntent().getStringExtra("obj");
        activityInfo = JsonUtils.fromJson(info, ActivityInfo.class);
        setNavigationTitle(activityInfo.getTitle());

        // Doubles as the first page loaded; the app name is URL-encoded because it goes into the
        // query string.
        shareUrl = "http://www.events.example/app/page?pid=act&aid=" + activityInfo.getId() + "&cid=" + AppApplication.getContext()
                .getString(R.string.company_interest_id) + "&cname=" + CommonUtils.urlEncode(AppApplication
                .getContext().getString(R.string.app_name));
        if (AppStateUtil.isMessageServiceRunning()) {
            AppStateUtil.getMessageService().notifyActivityInfo(3, activityInfo);
        }
        progressBar = (ProgressBar) findViewById(R.id.progress);
        timeoutHandler = new ProgressHandler(this);
        // If progress has not passed 60 before this message is handled, ProgressHandler receives
        // it.
        timeoutHandler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        attentionView = findViewById(R.id.llAttention);
        webView = (MyBridgeWebView) findViewById(R.id.webView);

        // JavaScript must be enabled for the bridge handlers registered in initBridge to be
        // called.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new EventWebViewClient(this));
        webView.setDefaultHandler(new DefaultBridgeHandler());

        webView.loadUrl(shareUrl);
        initBridge();

        attentionView.setOnClickListener(new ChannelCheckClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so the handler does not act on a destroyed activity.
        if (timeoutHandler.hasMessages(1)) {
            timeoutHandler.removeMessages(1);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        handleBack();
    }


    /**
     * Builds a share card (type 9) from shareInfo; startTime is 0 for subTag 2 or when no start
     * time is set, and a JSON error leaves a partly filled object.
     */
    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        if (shareInfo != null) {
            CommonCard commonCard = new CommonCard();
            commonCard.setCardType(9);
            commonCard.setCardTitle(shareInfo.getTitle());
            commonCard.setCardDescr(shareInfo.getShareDesc());
            commonCard.setCardImage(shareInfo.getPoster());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", shareInfo.getId());
                jsonObject.put("uiid", shareInfo.getUiid());
                jsonObject.put("shareDesc", shareInfo.getShareDesc());
                if (shareInfo.getSubTag() != null && shareInfo.getSubTag() == 2) {
                    jsonObject.put("startTime", 0);
                } else {
                    jsonObject.put("startTime", shareInfo.getStartTime() == null ? 0 : shareInfo.getStartTime());
                }
            } catch (Exception e) {
            }
            commonCard.setCardClick(jsonObject.toString());
            CardShareDialog.getInstance().showDialog(this, commonCard);
        }
    }

}
