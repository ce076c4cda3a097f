/*
 * Shows an activity's detail page in a bridged WebView and links page actions to native chat,
 * favorite, join and payment handling. onCreate parses the ActivityInfo from the "obj" extra and
 * builds the page URL from its id and the user's role, interest and uid. It then sets up and loads
 * the WebView and registers the bridge handlers, each of which receives this activity. A handler
 * message with what 1 and the chrome client both work on progressBar, and onProgressChanged and
 * hideProgress remove that message. Leaving goes through exitPage, which steps back through the
 * WebView history first and otherwise finishes with praiseState and joinState as result extras.
 */
package com.zenvolio.app.activity;

import android.content.Context;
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
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import java.util.Random;

import org.json.JSONObject;

public class ActivityInfoActivity extends NavigationBarActivity {
    /**
     * Pool of greetings; openChat picks one at random when asked to send an automatic message.
     */
    private static final String[] greetings = {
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
            "大家好"
    };
    MyBridgeWebView webView;
    ActivityInfo activity;
    private String url;
    String currentUrl;
    String pageUrl;
    /**
     * When true, exitPage finishes even if the WebView could still go back.
     */
    boolean forceExit;
    ProgressBar progressBar;
    /**
     * 0 means no change to report, so no isJoin extra is sent.
     */
    int joinState;
    ActivityInfoHandler handler;
    /**
     * -1 sends no isPraise extra; 1 sends true and any other value sends false.
     */
    int praiseState = -1;

    private int randomIndex(int size) {
        // For the 21 greetings this gives 0 to 20; size must be positive, because nextInt throws
        // otherwise.
        int index = new Random().nextInt(size);
        if (index < 0) index = 0;
        if (index >= size) index = size - 1;
        return index;
    }

    final void openChat(MessageConversation conversation, int type) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        // type 为 1 时自动发送一条随机问候语
        if (type == 1) {
            intent.putExtra("send_text_auto", greetings[randomIndex(greetings.length)]);
        }
        startActivity(intent);
    }

    boolean isCurrentUrl(String url) {
        // Only the part before "?" is compared, so "a.html?x=1" matches "a.html?y=2"; a null
        // currentUrl never matches.
        return currentUrl != null && currentUrl.split("\\?")[0].equals(url.split("\\?")[0]);
    }

    final void hideProgress() {
        progressBar.setProgress(0);
        // Removing the pending message 1 keeps the handler from running it after the bar has been
        // reset and hidden.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void registerBridgeHandlers() {
        webView.registerPreviewHandler(this);
        webView.registerMapHandler((Context) this);
        webView.registerPageNotExistHandler(this);
        webView.registerPayHandler(this, CommonUtils.nullToDefault(activity.getId()).longValue());
        registerP2PTalkHandler();
        registerGroupTalkHandler();
        registerFavoriteHandler();
        registerJoinStateHandler();
    }

    private void exitPage() {
        // Back steps through the WebView history first and then restores the activity title, which
        // onReceivedTitle may have replaced.
        if (webView != null && webView.canGoBack() && !forceExit) {
            webView.goBack();
            setNavigationTitle(activity.getTitle());
        } else {
            Intent intent = new Intent();
            if (praiseState != -1) {
                intent.putExtra("isPraise", praiseState == 1);
            }
            if (joinState != 0) {
                intent.putExtra("isJoin", joinState);
            }
            // RESULT_OK is returned even with no extras, e.g. when praiseState is -1 and joinState
            // is 0.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void registerJoinStateHandler() {
        webView.registerHandler("joinState", new ActivityInfoStateCallback(ActivityInfoActivity.this));
    }

    public void registerFavoriteHandler() {
        webView.registerHandler("toggleFavorite", new ActivityInfoJsHandler(ActivityInfoActivity.this));
    }

    public void registerGroupTalkHandler() {
        webView.registerHandler("createGroupTalk", new JoinGroupJsHandler(ActivityInfoActivity.this));
    }

    public void registerP2PTalkHandler() {
        webView.registerHandler("createP2PTalk", new StartChatBridgeHandler(ActivityInfoActivity.this));
    }

    @Override
    public void finish() {
        // The cleanup task is posted to run 500 ms later, after finish has returned.
        new Handler().postDelayed(new ActivityInfoCleanupTask(ActivityInfoActivity.this), 500);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful 0x8808 result the starting url is reloaded, not the page currently
        // shown.
        if (resultCode == RESULT_OK && requestCode == 0x8808 && webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_info);
        setNavigationRightIcon(R.drawable.title_more_selector);
        activity = JsonUtils.fromJson(getIntent().getStringExtra("obj"), ActivityInfo.class);
        setNavigationTitle(activity.getTitle());
        // The interest id, interest name and role id come from the role for bindIid; the interest
        // name is URL-encoded so that non-ASCII text stays valid in the query.
        url = "https://www.portal.example/app/page?pid=college&aid=" + activity.getId() + "&iid=" + AppApplication.getUserRole(bindIid).getInterestId() + "&iname="
                + CommonUtils.urlEncode(AppApplication.getUserRole(bindIid).getInterestName()) + "&uid=" + AppApplication.getLoginUserId() + "&rid=" + AppApplication.getUserRole(bindIid).getId();
        progressBar = (ProgressBar) findViewById(R.id.progress);
        handler = new ActivityInfoHandler(ActivityInfoActivity.this);
        // Message 1 is queued for 100 ms later; onProgressChanged, hideProgress and onDestroy
        // cancel it.
        handler.sendEmptyMessageDelayed(1, 100);

        progressBar.setVisibility(View.VISIBLE);

        webView = (MyBridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(ActivityInfoActivity.this));
        webView.setListener(new ActivityInfoWebViewClient(ActivityInfoActivity.this));
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.loadUrl(url);
        registerBridgeHandlers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending message 1 is removed so the handler does not run it after the activity is
        // destroyed.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        exitPage();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        CommonCard commonCard = new CommonCard();
        commonCard.setCardType(4);
        commonCard.setCardTitle(activity.getTitle());
        commonCard.setCardDescr("开始时间: " + TimeFormat.formatDateTime(activity.getStartTime()));
        commonCard.setCardImage(activity.getPoster());

        JSONObject jsonObject = new JSONObject();
        // The card's click payload is the activity id and start time as JSON; if a put fails, the
        // partial object is still shared.
        try {
            jsonObject.put("id", activity.getId());
            jsonObject.put("startTime", activity.getStartTime());
        } catch (Exception e) {

        }

        commonCard.setCardClick(jsonObject.toString());
        CardShareDialog.getInstance().showDialog(this, commonCard);
    }

    static class MyWebChromeClient extends WebChromeClient {
        final ActivityInfoActivity activity;

        MyWebChromeClient(ActivityInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress only moves forward, and values of 60 or below are ignored; e.g. 45 leaves
            // the bar as it is, while 80 sets it to 80 and cancels message 1.
            if (activity.progressBar.getProgress() < newProgress) {
                if (newProgress > 60) {
                    if (activity.handler.hasMessages(1)) {
                        activity.handler.removeMessages(1);
                    }
                    activity.progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Any page but the college index shows its own title; on the index, or while pageUrl
            // is null, the activity's title is kept.
            if (activity.pageUrl != null && !activity.pageUrl.split("\\?")[0].equals("https://www.portal.example/site/app/college/index.html")) {
                activity.setNavigationTitle(title);
            } else {
                activity.setNavigationTitle(activity.activity.getTitle());
            }
        }
    }
}
