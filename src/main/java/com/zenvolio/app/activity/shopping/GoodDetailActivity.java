/*
 * Shows one product as a web page inside a bridge-enabled WebView and links that page to native
 * cart, favorite, chat, share, download and recommendation features. onCreate resolves the product
 * id from either a plain or an encrypted extra, builds the page address, loads it and registers
 * the named JavaScript handlers; local broadcasts and MessageService events then drive the cart
 * badge and unread-message state. Share actions depend on goodCard, which is only read here and
 * must be set before sharing works. A fake progress timer on uiHandler runs until the page's real
 * progress overtakes it, and onDestroy undoes each registration made in onCreate.
 */
package com.zenvolio.app.activity.shopping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.listener.BusinessMessageListener;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.RecommendParam;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.GoodsRecommendKeys;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.shop.CartBadgeUtils;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.WriteRecommWordsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodDetailActivity extends NavigationBarActivity implements BusinessMessageListener {
    public static final int UPDATE_PROGRESS = 1;
    CommonCard goodCard;
    private BroadcastReceiver cartNumReceiver;

    /**
     * Puts only the numeric id, so onCreate finds good_id set and derives the encrypted form
     * itself.
     */
    public static Intent createIntent(Context context, long goodId) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("good_id", goodId);
        intent.putExtra("good_name", "商品详情");
        return intent;
    }

    public static Intent createIntent(Context context, long goodId, String goodName) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("good_id", goodId);
        intent.putExtra("good_name", goodName);
        return intent;
    }

    /**
     * Leaves good_id unset on purpose: onCreate reads it with a default of -1 and takes that value
     * as the signal to decrypt de_good_id instead.
     */
    public static Intent createIntent(Context context, String encryptedGoodId) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("de_good_id", encryptedGoodId);
        intent.putExtra("good_name", "商品详情");
        return intent;
    }

    /**
     * Builds the same product page address that onCreate loads, without the uid and rid
     * parameters; both string parameters are URL-encoded and the interest id is appended as is.
     */
    public static String buildShareUrl(String goodIdEncrypt, UserRole userRole) {
        return "https://www.app-host.example/app/page?pid=goods&goodsId=" + CommonUtils.urlEncode(goodIdEncrypt) +
                "&iid=" + userRole.getInterestId() + "&iname=" + CommonUtils.urlEncode(userRole.getInterestName());
    }

    // 收藏卡片，商品卡片以 card_0_26_商品id 作为唯一键
    void submitCard(final CommonCard card, final JsBridgeResponse response) {
        CollectAddRequest collectAddRequest = new CollectAddRequest(AppApplication.getAccessToken());
        collectAddRequest.setType(12);
        Map<String, String> params = new HashMap<>();
        params.put("cardString", JsonUtils.toJson(card));
        JSONObject jsonObject = new JSONObject(params);
        collectAddRequest.setCollectContent(jsonObject.toString());
        collectAddRequest.setCollectCreatorId(AppApplication.getCurrentUserRole(bindIid).getId());
        // Timestamp key is the fallback, so a non-product card or a failed decryption yields a
        // fresh key each call; only a type 0 card whose click action has aid 26 gets the stable
        // key, e.g. decrypted id 1234 gives card_0_26_1234.
        String uniqKey = String.valueOf(System.currentTimeMillis());
        if (card.getCardType() == 0) {
            OperateAction operateAction = JsonUtils.GsonParser.fromJson(card.getCardClick(), OperateAction.class);
            if (operateAction != null) {
                switch (operateAction.getAid()) {
                    case 26:
                        try {
                            String goodsIdEncrypt = new JSONObject(operateAction.getP()).optString("goodsId");
                            long goodsId = CryptoUtils.decryptGoodId(goodsIdEncrypt);
                            uniqKey = "card_0_26_" + goodsId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        collectAddRequest.setUniqKey(uniqKey);
        executeRequest(new CollectAddCall(collectAddRequest, new CollectResponseListener(this,
                this, response), new CollectErrorListener(this, this)));
    }

    /**
     * The click action keeps p as a JSON string, not a nested object, so p is parsed, given the
     * goodsRecommend value and written back as a string; a malformed action only logs and leaves
     * goodCard unchanged.
     */
    final void setGoodsRecommend(String content) {
        try {
            String click = goodCard.getCardClick();
            JSONObject actionJson = new JSONObject(click);
            String p = actionJson.optString("p");
            JSONObject pJson = new JSONObject(p);
            pJson.put("goodsRecommend", content);
            actionJson.put("p", pJson.toString());
            goodCard.setCardClick(actionJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a product card (type 0, click action aid 26) from the page's JSON, in the shape that
     * submitCard and setGoodsRecommend expect; any failure returns null.
     */
    final CommonCard buildCardFromJson(String json) {
        CommonCard commonCard = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String goodsName = jsonObject.optString("goodsName");
            // optDouble yields NaN for a missing field, so the description would read "¥ NaN"; a
            // price of 19.9 gives "¥ 19.9".
            double goodsPrice = jsonObject.optDouble("goodsPrice");
            double goodsRealPrice = jsonObject.optDouble("goodsRealPrice");
            String goodsId = jsonObject.optString("goodsId");
            // For a seller role the page's encrypted id is decrypted and re-encrypted with a
            // timestamp and the seller's role id, so the card carries an id tied to that seller.
            if (AppApplication.getCurrentUserRole(bindIid).getIsSeller() != null
                    && AppApplication.getCurrentUserRole(bindIid).getIsSeller()){
                goodsId = CryptoUtils.encryptWithTimestamp(
                        CryptoUtils.decryptGoodId(goodsId),
                        AppApplication.getCurrentUserRole(getBindIid()).getId());
            }
            String goodsImg = jsonObject.optString("goodsImg");
            int goodsLikeNumber = jsonObject.optInt("goodsLikeNumber");
            JSONArray jsonArray = jsonObject.optJSONArray("goodsLikeUserList");
            commonCard = new CommonCard();
            commonCard.setCardType(0);
            commonCard.setCardTitle(goodsName);
            commonCard.setCardImage(goodsImg);
            commonCard.setCardDescr("¥ " + goodsRealPrice);
            JSONObject pJson = new JSONObject();
            pJson.put("goodsId", goodsId);
            pJson.put("goodsPrice", goodsPrice);
            pJson.put("goodsRealPrice", goodsRealPrice);
            pJson.put("goodsLikeNumber", goodsLikeNumber);
            if (jsonArray != null) {
                pJson.put("goodsLikeUserList", jsonArray);
            }
            JSONObject actionJson = new JSONObject();
            actionJson.put("aid", 26);
            actionJson.put("p", pJson.toString());
            commonCard.setCardClick(actionJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
            commonCard = null;
        }
        return commonCard;
    }

    /**
     * Reads the stored cart count for the current role and pushes it to the page's setCartNum
     * handler as a string, e.g. {"num":"3"}.
     */
    final void refreshCartNum(){
        JSONObject json = new JSONObject();
        try {
            json.put("num", String.valueOf(CartBadgeUtils.getCartNumber(AppApplication.getCurrentUserRole(
                    bindIid).getId().longValue())));
            LogHelper.logWarning("getCartNum",json.toString());
            webView.callHandler("setCartNum", json.toString(), new DetailJsListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBusinessMessage(int type, BusinessMessage message) {
        // Runs the content refresh through uiHandler rather than inside the listener callback.
        uiHandler.post(new ShowContentRunnable(this));
    }

    /**
     * Web history wins over closing: each back step goes one page back and restores the product
     * name as title, because onReceivedTitle may have replaced it with a sub-page title.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            setNavigationTitle(goodName);
        } else {
            if (AppStateUtil.isEnabled()) {
                AppStateUtil.getInstance().exitPage();
            }
            finish();
        }
    }

    /**
     * Sends the seller's recommendation text with the decrypted product id; RecommendListener gets
     * the text so it can use it on success.
     */
    public void recommendGoods(final String content, final long goodsId) {
        RecommendParam recommendParam = new RecommendParam();
        recommendParam.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId().toString());
        recommendParam.setRid(AppApplication.getCurrentUserRole(bindIid).getId().toString());
        recommendParam.setContent(content);
        recommendParam.setGoodsId(goodsId);
        executeRequest(new ApiRequest(recommendParam, new RecommendListener(this, this, content),
                new GoodDetailErrorListener(this, this)));
    }

    @Override
    public void finish() {
        // The WebView cleanup is scheduled 500 ms later on the calling thread's looper, after the
        // finish call has gone through.
        new Handler().postDelayed(new DetailWebCleaner(this), 500);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    WriteRecommWordsDialog inputDialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Submit button of the recommendation dialog: blank or whitespace-only text only shows
            // a toast.
            case R.id.leftBtn:

                String text = inputDialog.getText();
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    CommonUtils.showToastCenter(this, getString(R.string.input_none_empty));
                } else {
                    inputDialog.showProgress();
                    try {
                        // The text is saved under a key derived from goodId before sending, so
                        // onNavigationRightIcon2Click can prefill it next time even if the request
                        // fails.
                        PreferenceUtil.putString(GoodsRecommendKeys.getRecommendWordsKey(goodId),
                                text);
                        recommendGoods(text, CryptoUtils.decryptGoodId(goodIdString));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Skip button of the dialog: shares the card with an empty recommendation, and does
            // nothing until goodCard has been set.
            case R.id.rightBtn:
                if (goodCard != null) {
                    inputDialog.dismiss();
                    setGoodsRecommend("");
                    CardShareDialog.getInstance().showDialog(this, goodCard);
                }
                break;
            // Download and message are popup menu items, so each dismisses menuPopup after
            // starting its screen.
            case R.id.download:
                startActivity(DownLoadGoodsImageActivity
                        .createIntent(this, AppApplication.getCurrentUserRole(bindIid).getId(),
                                AppApplication.getCurrentUserRole(bindIid)
                                        .getInterestId(), goodId));
                menuPopup.dismiss();
                break;
            case R.id.message:
                startActivity(new Intent(this, BusinessSessionActivity.class));
                menuPopup.dismiss();
                break;
            default:
                break;
        }
    }

    PopupWindow menuPopup;
    View newMessageView;

    private FavoriteStateReceiver businessMessageReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Each call binds one JavaScript handler name on webView to a native handler holding this
     * activity.
     */
    private void initBridge(){
        webView.registerPreviewHandler(this);
        registerBuyHandler();
        registerToCartHandler();
        registerFavoriteHandler();
        registerChatHandler();
        registerCollectHandler();
        registerGetCartHandler();
        registerAddCartHandler();
        registerShareHandler();
        registerDownloadHandler();
    }
    private long goodId;
    ProgressBar progressBar;
    private String goodIdString;
    String goodName;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_info);
        setNavigationRightIcon(R.drawable.title_more_selector);
        inputDialog = new WriteRecommWordsDialog(this);
        inputDialog.setLeftListener(this);
        inputDialog.setRightListener(this);
        // A -1 here means the intent came from the encrypted-id factory.
        goodId = getIntent().getLongExtra("good_id", -1);
        if (AppStateUtil.isEnabled()){
            AppStateUtil.getInstance().enterPage(4, goodId);
        }
        // Either branch fills both goodId and goodIdString; a parse failure shows a toast and
        // requests finish.
        try {
            if (goodId == -1) {
                goodIdString = getIntent().getStringExtra("de_good_id");
                goodId = CryptoUtils.decryptGoodId(goodIdString);
            }else {
                goodIdString = CryptoUtils.encryptWithTimestamp(goodId,AppApplication.getCurrentUserRole(getBindIid()).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(this, "数据解析失败");
            finish();
        }
        LogHelper.logWarning("goodId",String.valueOf(goodId));
        goodName = getIntent().getStringExtra("good_name");
        LogHelper.logWarning("GoodDetailActivity", goodIdString);
        // Same page as buildShareUrl, plus the login user id and role id so the page knows who is
        // viewing.
        pageUrl = "https://www.app-host.example/app/page?pid=goods&goodsId="+CommonUtils.urlEncode(goodIdString)
                +"&iid="+AppApplication.getCurrentUserRole(bindIid).getInterestId()
                +"&iname="+ CommonUtils.urlEncode(AppApplication.getCurrentUserRole(bindIid).getInterestName())
                +"&uid="+ AppApplication.getLoginUserId()+"&rid="+AppApplication.getCurrentUserRole(bindIid).getId();
        View menu = mLayoutInflater.inflate(R.layout.menu_goods_detail_layout, null, false);
        newMessageView = menu.findViewById(R.id.new_message);
        // The red dot in the menu starts from stored unread conversations; businessMessageReceiver
        // and onBusinessMessage update state afterwards.
        if (BusinessMessageConversationManager.hasUnreadConversation(AppApplication.getCurrentUserRole(bindIid).getId())){
            newMessageView.setVisibility(View.VISIBLE);
        }else{
            newMessageView.setVisibility(View.GONE);
        }
        // Popup is 187 by 110 dp and focusable; showMenu places it relative to the navigation
        // icon.
        menuPopup = new PopupWindow(menu, ScreenUtils.dpToPx(187), ScreenUtils.dpToPx(110), true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(R.style.PopupAnimation);
        rightIconView = findViewById(R.id.navigationRightIcon);
        menu.findViewById(R.id.message).setOnClickListener(this);
        menu.findViewById(R.id.download).setOnClickListener(this);
        menu.setOnTouchListener(new DismissTouchListener(this));
        progressBar = ((ProgressBar) findViewById(R.id.progress));
        uiHandler = new ProgressHandler(this);
        // Starts the timer-driven progress 100 ms in; MyWebChromeClient and hideProgress cancel
        // these messages once real progress or loading takes over.
        uiHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 100);
        progressBar.setVisibility(View.VISIBLE);
        webView = (MyBridgeWebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowFileAccess(true);
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setListener(new DetailWebViewClient(this));
        webView.setDefaultHandler(new DefaultBridgeHandler());

        // Each registration here is undone in onDestroy; a missed one would keep this activity
        // referenced after it closes.
        MessageService.addMessageListener(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("clear_business_message_conversation_unread_message");
        businessMessageReceiver = new FavoriteStateReceiver(this);
        localBroadcastManager.registerReceiver(businessMessageReceiver,localIntentFilter);
        webView.loadUrl(pageUrl);
        initBridge();
        IntentFilter cartNumFilter = new IntentFilter();
        cartNumFilter.addAction("action_shopping_cart_number_update");
        cartNumReceiver = new GoodDetailRefreshReceiver(this);
        localBroadcastManager.registerReceiver(cartNumReceiver, cartNumFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending progress messages are dropped so the handler does not touch the progress bar of
        // a destroyed screen.
        if (uiHandler.hasMessages(UPDATE_PROGRESS)){
            uiHandler.removeMessages(UPDATE_PROGRESS);
        }
        if (localBroadcastManager != null){
            if (businessMessageReceiver != null){
                localBroadcastManager.unregisterReceiver(businessMessageReceiver);
            }
            if (cartNumReceiver != null){
                localBroadcastManager.unregisterReceiver(cartNumReceiver);
            }
        }
        MessageService.removeMessageListener(this);
    }

    @Override
    public void onNavigationLeftClick() {
        goBackOrFinish();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        showMenu();
    }

    /**
     * Sellers get the recommendation dialog, prefilled from the saved text only when it is empty;
     * other users share the card at once with no recommendation.
     */
    @Override
    public void onNavigationRightIcon2Click() {
        super.onNavigationRightIcon2Click();
        if (AppApplication.getCurrentUserRole(bindIid).getIsSeller() != null
                && AppApplication.getCurrentUserRole(bindIid).getIsSeller()){
            if (TextUtils.isEmpty(inputDialog.getText())) {
                inputDialog.setText(PreferenceUtil.getString(GoodsRecommendKeys.getRecommendWordsKey(goodId), ""));
            }
            inputDialog.show();
        } else {
            setGoodsRecommend("");
            CardShareDialog.getInstance().showDialog(this, goodCard);
        }
    }

    private void registerShareHandler(){
        webView.registerHandler("shareGoods", new GoodCardHandler(this));
    }

    private void registerDownloadHandler(){
        webView.registerHandler("downloadMaterial", new MaterialDownloadHandler(this));
    }
    private void registerBuyHandler(){
        webView.registerHandler("buyItNow", new BuyNowHandler(this));
    }
    private void registerCollectHandler(){
        webView.registerHandler("collect", new CollectHandler(this));
    }

    private void registerAddCartHandler(){
        webView.registerHandler("addCartNum", new SetCartNumBridgeHandler(this));
    }
    private void registerToCartHandler(){
        webView.registerHandler("toCart", new ToCartBridgeHandler(this));
    }
    private void registerGetCartHandler(){
        webView.registerHandler("getCartNum", new GetCartNumBridgeHandler(this));
    }
    private void registerFavoriteHandler(){
        webView.registerHandler("favoriteList", new FavoriteListBridgeHandler(this));
    }

    public void registerChatHandler(){
        webView.registerHandler("createP2PTalk", new ChatBridgeHandler(this));
    }

    /**
     * Resets and hides the bar and stops the timer messages so they cannot show it again.
     */
    final void hideProgress() {
        progressBar.setProgress(0);
        if (uiHandler.hasMessages(UPDATE_PROGRESS)) {
            uiHandler.removeMessages(UPDATE_PROGRESS);
        }
        progressBar.setVisibility(View.GONE);
    }

    MyBridgeWebView webView;
    ProgressHandler uiHandler;

    private View rightIconView;

    private void showMenu() {
        // Shifts the 187 dp wide popup 138 dp left and 1 dp up, so it sits under the icon near the
        // right edge.
        menuPopup.showAsDropDown(rightIconView, 0 - ScreenUtils.dpToPx(138), -ScreenUtils.dpToPx(1));
    }

    ArrayList<String> likerNames;
    String goodsInfo;

    static class MyWebChromeClient extends WebChromeClient {
        final GoodDetailActivity activity;

        MyWebChromeClient(GoodDetailActivity activity1) {
            super();
            activity = activity1;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only forward moves above 60 are taken: with the bar at 40, a report of 70 sets 70
            // and stops the timer messages (what 1 stands for, same as UPDATE_PROGRESS), while a
            // report of 50 is ignored.
            if(activity.progressBar.getProgress() < newProgress && newProgress > 60) {
                activity.progressBar.setProgress(newProgress);
                if(activity.uiHandler.hasMessages(1))
                    activity.uiHandler.removeMessages(1);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty page title falls back to the product name passed in the intent.
            if(!TextUtils.isEmpty(title))
                activity.setNavigationTitle(title);
            else
                activity.setNavigationTitle(activity.goodName);
        }
    }
}
