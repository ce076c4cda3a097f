/*
 * Shows an activity's detail page in a bridge-enabled WebView and lets the page open chats and
 * share the activity. onCreate parses the ActivityInfo passed as JSON under "obj", builds the page
 * URL from it and the current user role, starts the progress bar with a delayed handler message,
 * sets up the WebView and registers the JavaScript bridge handlers. MyWebChromeClient reads the
 * package-private fields progressBar, handler, loadedUrl and activityInfo, and the other helpers
 * are handed this activity, so these fields are the state shared between page callbacks and the
 * activity. Back and the left navigation button step back through web history before finishing.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import java.util.Random;

import org.json.JSONObject;

public class TogatherDetailActivity extends NavigationBarActivity {

    /**
     * Greeting texts, 21 in all; openChat picks one at random when asked to send an automatic
     * first message.
     */
    private static final String []greetingTexts = {"大家好，我也报名参加这个活动，一起聊天吧",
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

    MyBridgeWebView webView;
    ProgressBar progressBar;
    /**
     * Carries message 1, queued 100 ms after start and removed once page progress passes 60, on
     * hideProgress or on destroy.
     */
    TogatherDetailProgressHandler handler;
    private String url;
    /**
     * Package-private so MyWebChromeClient and the same-package helpers that receive this activity
     * can read them; currentUrl and loadedUrl are compared only by the part before '?'.
     */
    String currentUrl;String loadedUrl;
    boolean pageLoading;
    ActivityInfo activityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_info);
        setNavigationRightIcon(R.drawable.title_more_selector);

        // The whole screen depends on this object: its id goes into the URL, and its title, poster
        // and start time feed the title bar and share card.
        activityInfo = JsonUtils.fromJson(getIntent().getStringExtra("obj"), ActivityInfo.class);
        setNavigationTitle(activityInfo.getTitle());
        LogHelper.log("TogetherDetailActivity",activityInfo.getPoster());
        // The interest name is URL-encoded because it is free text that may hold spaces or
        // non-ASCII characters; the numeric ids are appended as they are.
        url = "http://www.app-web.example/app/page?pid=act&aid=" + activityInfo.getId() + "&" +
                "iid=" + AppApplication.getUserRole(bindIid).getInterestId() + "&iname=" + CommonUtils.urlEncode(AppApplication.getUserRole(bindIid).getInterestName()) +"&uid=" + AppApplication.getLoginUserId() +
                "&rid=" + AppApplication.getUserRole(bindIid).getId();

        progressBar = (ProgressBar)findViewById(R.id.progress);
        handler = new TogatherDetailProgressHandler(this);
        // The bar is shown before the WebView starts loading, so it is visible from the first
        // frame.
        handler.sendEmptyMessageDelayed(1, 100);
        progressBar.setVisibility(View.VISIBLE);

        webView = (MyBridgeWebView)findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView. getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new TogatherDetailWebViewClient(this));
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.loadUrl(url);
        initBridge();
    }

    /**
     * Random.nextInt(maxIndex) already returns 0 to maxIndex - 1 and throws for a maxIndex of zero
     * or less, so the clamps only pin the result into that range; with the 21 greetings it yields
     * 0 to 20.
     */
    private int randomIndex(int maxIndex)
    {
        Random random = new Random();
        int index = random.nextInt(maxIndex);
        if (index < 0) {index = 0;}
        if (index >= maxIndex) {index = maxIndex - 1;}
        return index;
    }

    /**
     * Opens ChatActivity for the given conversation, passed as JSON with its type and a "from"
     * value of 2. Only sendMsg == 1 adds a random greeting under "send_text_auto"; any other value
     * opens the chat with no preset text.
     */
    final void openChat(MessageConversation con, int sendMsg)
    {
        Intent intent = new Intent(TogatherDetailActivity.this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", con.getType());
        intent.putExtra("obj", JsonUtils.toJson(con));

        if (sendMsg == 1) {
            String msg = greetingTexts[randomIndex(greetingTexts.length)];
            intent.putExtra("send_text_auto", msg);
        }
        startActivity(intent);
    }

    /**
     * Matches on the part before '?', so "…/index.html?aid=1" and "…/index.html?aid=2" count as
     * the same page. Returns false while currentUrl is still null.
     */
    boolean isCurrentUrl(String url){
        if (currentUrl == null){
            return false;
        }
        String[] split1 = currentUrl.split("\\?");
        String[] split2 = url.split("\\?");
        return split1[0].equals(split2[0]);
    }

    /**
     * Resetting to 0 and dropping message 1 means a later load starts the bar from empty and no
     * queued step brings it back.
     */
    final void hideProgress(){
        progressBar.setProgress(0);
        if (handler.hasMessages(1)){
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void initBridge(){
        webView.registerPreviewHandler(this);
        webView.registerMapHandler(this);
        webView.registerPageNotExistHandler(this);
        registerCreateP2PHandler();
        registerCreateGroupHandler();
    }

    /**
     * While a page is loading the history step is skipped and the activity finishes instead. After
     * going back the title is reset to the activity title, since the earlier page's title may
     * still be shown.
     */
    private void goBackOrFinish(){
        if (webView != null && webView.canGoBack() && !pageLoading){
            webView.goBack();
            setNavigationTitle(activityInfo.getTitle());
        } else {
            finish();
        }
    }

    public void registerCreateGroupHandler(){
        webView.registerHandler("createGroupTalk", new TogatherDetailBridgeHandler(this));
    }

    public void registerCreateP2PHandler(){
        webView.registerHandler("createP2PTalk", new PrivateChatJsHandler(this));
    }

    @Override
    public void finish() {
        // The cleanup task is posted 500 ms ahead on a Handler made on the calling thread, so it
        // runs after finish has returned.
        new Handler().postDelayed(new TogatherDetailCleanupTask(this), 500);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued message 1 so it is not delivered to the destroyed activity.
        if (handler.hasMessages(1)){
            handler.removeMessages(1);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        goBackOrFinish();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();

        CommonCard commonCard = new CommonCard();
        // Card type 10 marks an activity card; the click payload carries id, startTime and
        // leaderRid as JSON, and fields that fail to serialize are left out.
        commonCard.setCardType(10);
        commonCard.setCardTitle(activityInfo.getTitle());
        commonCard.setCardDescr("开始时间: " + TimeFormat.formatDateTime(activityInfo.getStartTime()));
        commonCard.setCardImage(activityInfo.getPoster());
        JSONObject json = new JSONObject();

        try {
            json.put("id",activityInfo.getId());
            json.put("startTime",activityInfo.getStartTime());
            json.put("leaderRid",activityInfo.getLeaderRid());
        } catch (Exception e) {

        }
        commonCard.setCardClick(json.toString());
        CardShareDialog.getInstance().showDialog(TogatherDetailActivity.this,commonCard);
    }

    static class MyWebChromeClient extends WebChromeClient {

        final TogatherDetailActivity activity;

        MyWebChromeClient(TogatherDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar only moves forward and only for reports above 60: from 0, a report of 45
            // changes nothing, while 70 sets the bar to 70 and cancels the pending message 1.
            if (activity.progressBar.getProgress() < newProgress) {
                if (newProgress > 60) {
                    activity.progressBar.setProgress(newProgress);
                    if (activity.handler.hasMessages(1)) {
                        activity.handler.removeMessages(1);
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The activity title is kept when no URL has loaded yet or when the loaded page,
            // ignoring its query, is the activity index page; any other page shows its own HTML
            // title.
            if (activity.loadedUrl == null || activity.loadedUrl.split("\\?")[0].equals("http://www.app-web.example/site/app/act/index.html")) {
                activity.setNavigationTitle(activity.activityInfo.getTitle());
            } else {
                activity.setNavigationTitle(title);
            }
        }
    }
}
