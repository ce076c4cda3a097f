package com.zenvolio.app.jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvolio.app.activity.ActivityActivitiyerListActivity;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.CircleInfoActivity;
import com.zenvolio.app.activity.InfoPageActivity;
import com.zenvolio.app.activity.LiveListActivity;
import com.zenvolio.app.activity.NearbyClubsActivity;
import com.zenvolio.app.activity.NearbyUsersActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.activity.VideoPlayActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.network.websocket.utils.StringUtils;
import com.zenvolio.app.util.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {

    final BridgeWebView bridge;

    public BridgeWebViewClient(BridgeWebView webView) {
        bridge = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script is injected here and again in onPageStarted; on finish it runs before the
        // callback hears of it, while on start the callback is told first.
        if (bridge.injectedJs != null) {
            JsInjector.inject(view, bridge.injectedJs);
        }
        if(bridge.webViewCallback!=null){
            bridge.webViewCallback.onPageFinished(view,url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (bridge.webViewCallback != null) {
            bridge.webViewCallback.onPageStarted(view, url, favicon);
        }
        if (bridge.injectedJs != null) {
            JsInjector.inject(view, bridge.injectedJs);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (bridge.webViewCallback != null) {
            bridge.webViewCallback.onReceivedError(view,errorCode,description,failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean intercepted = false;
        // 转义不合法的%，避免解码时出错

        try {
            // A percent sign not followed by two hex digits is escaped to %25, so "50%off" becomes
            // "50%25off" and decodes back to "50%off" instead of making URLDecoder throw
            // IllegalArgumentException.
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // The whole URL is decoded once here, so all prefix checks below and every query value
            // see decoded text; URLDecoder also turns each plus sign into a space.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (url.startsWith("vc://return/")) {
            BridgeWebView.handleReturnUrl(bridge, url);
            intercepted = true;
        } else if (url.startsWith("vc://")) {// 如果是scheme跳转
            bridge.handleVcAction();
            intercepted = true;
        } else if (url.startsWith("img:")) {
            // Drops the four-character "img:" prefix and hands the rest to resultCallback; the
            // link is intercepted even when no callback is set.
            String arrImageUrl = url.substring(4);
            if (bridge.resultCallback != null) {
                bridge.resultCallback.onResult(arrImageUrl);
            }
            intercepted = true;
        } else if (url.startsWith("http://_finger.press/aid/")) {
            // Prefixes are tested in order and the first match wins. A branch that returns true
            // has handled the link; one that finds its required parameter empty falls through to
            // the callback below.
            if (url.startsWith("http://_finger.press/aid/7")) {
                //跳转到视频直播
                Uri uri = Uri.parse(url);
                String roomNo = uri.getQueryParameter("roomNo");
                if (!TextUtils.isEmpty(roomNo)) {
                    Intent intent = new Intent();
                    intent.setClass(bridge.context, VideoPlayActivity.class);
                    intent.putExtra("room_number", roomNo);
                    bridge.context.startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("http://_finger.press/aid/14")) {
                //跳转到社员
                Uri uri = Uri.parse(url);
                String roleIdString = uri.getQueryParameter("roleId");
                String iid = uri.getQueryParameter("iid");
                if (bridge.context instanceof BaseActivity) {
                    // When the host is a BaseActivity, the link must carry the same iid as the
                    // activity's bound iid; a mismatched or missing iid swallows the link without
                    // opening anything. For example, bound iid 12 with iid=13 returns true at
                    // once.
                    if (!String.valueOf(((BaseActivity) bridge.context).getBindIid()).equals(iid)) {
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(roleIdString)) {
                    Intent intent = new Intent(bridge.context, PersonalPageActivity.class);
                    // -1 marks an unparsable roleId; in that case no page opens, but the link is
                    // still consumed.
                    long roleId = -1;
                    try {
                        roleId = Long.parseLong(roleIdString);
                    } catch (NumberFormatException e) {
                    }
                    if (roleId != -1) {
                        intent.putExtra("extra_role_id", roleId);
                        bridge.context.startActivity(intent);
                    }
                    return true;
                }
            } else if (url.startsWith("http://_finger.press/aid/15")) {
                //跳转到 俱乐部页面
                Uri uri = Uri.parse(url);
                String cidString = uri.getQueryParameter("clubId");

                if (!TextUtils.isEmpty(cidString)) {
                    Intent intent = new Intent(bridge.context, CircleInfoActivity.class);
                    long cid = -1;
                    try {
                        cid = Long.parseLong(cidString);
                    } catch (NumberFormatException e) {
                    }
                    // An unparsable clubId leaves cid at -1, and that value is still passed both
                    // as apiCid and to ChatActivity.clubChannelId.
                    intent.putExtra("apiCid", cid);
                    intent.putExtra("channel_id", ChatActivity.clubChannelId(cid));
                    bridge.context.startActivity(intent);
                    return true;
                }
            } else if (url.equals("http://_finger.press/aid/16/")) {
                //跳转到 附近的人
                Intent intent = new Intent(bridge.context, NearbyUsersActivity.class);
                bridge.context.startActivity(intent);
                return true;
            } else if (url.equals("http://_finger.press/aid/17/")) {
                //跳转到 附近俱乐部
                Intent intent = new Intent(bridge.context, NearbyClubsActivity.class);
                bridge.context.startActivity(intent);
                return true;
            } else if (url.equals("http://_finger.press/aid/18/")) {
                //拦截，不做处理
                return true;
            } else if (url.startsWith("http://_finger.press/aid/19")) {
                //跳转到报名列表
                Uri uri = Uri.parse(url);
                String actId = uri.getQueryParameter("actId");
                String period = uri.getQueryParameter("period");
                String activityType = uri.getQueryParameter("activityType");
                String iid =uri.getQueryParameter("iid");

                // Each parameter that is missing or not a number gets a default: -1 for the
                // activity id, 0 for the rest; for example activityType=abc becomes 0.
                long aid;
                long peri;
                long t;
                long iidLong;
                try {
                    aid = Long.parseLong(actId);
                }catch (NumberFormatException e){
                    aid = -1;
                }
                try {
                    peri = Long.parseLong(period);
                }catch (NumberFormatException e){
                    peri = 0;
                }
                try {
                    t = Long.parseLong(activityType);
                }catch (NumberFormatException e){
                    t = 0;
                }
                try {
                    iidLong = Long.parseLong(iid);
                }catch (NumberFormatException e){
                    iidLong = 0;
                }
                Intent intent = new Intent(bridge.context, ActivityActivitiyerListActivity.class);
                intent.putExtra("activity_id",aid);
                intent.putExtra("period",peri);
                intent.putExtra("activity_type",t);
                intent.putExtra("activity_iid",iidLong);
                bridge.context.startActivity(intent);
                return true;
            } else if (url.startsWith("http://_finger.press/aid/24")) {
                Uri uri = Uri.parse(url);
                String iid = uri.getQueryParameter("iid");
                String ms = uri.getQueryParameter("moduleId");
                String mt = uri.getQueryParameter("moduleType");
                String mn = uri.getQueryParameter("moduleName");
                // Empty values skip parsing and keep 0; a value that does not parse, such as
                // moduleId=x, also stays 0 because the exception is ignored.
                long iLong = 0;
                if (!StringUtils.isEmpty(iid)) {
                    try {
                        iLong = Long.valueOf(iid);
                    } catch (Exception e) {
                    }
                }
                int mIntegerS = 0;
                if (!StringUtils.isEmpty(ms)) {
                    try {
                        mIntegerS = Integer.valueOf(ms);
                    } catch (Exception e) {
                    }
                }
                int mIntegerT = 0;
                if (!StringUtils.isEmpty(mt)) {
                    try {
                        mIntegerT = Integer.valueOf(mt);
                    } catch (Exception e) {
                    }
                }
                // Module type 3 opens the live list instead and ignores the other parameters.
                if(mIntegerT==3){
                    Intent intent = new Intent(bridge.context, LiveListActivity.class);
                    bridge.context.startActivity(intent);
                    return true;
                }
                try {
                    if (mn != null) {
                        // The module name is decoded a second time; if it holds a malformed escape
                        // the IllegalArgumentException is caught and the name is kept as read.
                        mn = URLDecoder.decode(mn, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(bridge.context, InfoPageActivity.class);
                intent.putExtra("iid", iLong);
                intent.putExtra("module_id", mIntegerS);
                intent.putExtra("module_type", mIntegerT);
                intent.putExtra("module_name", mn);
                bridge.context.startActivity(intent);
                return true;
            } else if(url.startsWith("http://_finger.press/aid/26")){
                Uri uri = Uri.parse(url);
                String goodsId = uri.getQueryParameter("goodsId");
                // goodsId goes to GoodDetailActivity.createIntent as read, possibly null when the
                // parameter is absent.
                bridge.context.startActivity(GoodDetailActivity.createIntent(bridge.context,goodsId));
                return true;
            }
            // 未处理的其他url, 交给回调后拦截
            if(bridge.webViewCallback!=null) {
                // The callback's return value is ignored here: any aid link that no branch handled
                // is always intercepted.
                bridge.webViewCallback.shouldOverrideUrl(view,url,true);
            }
            intercepted = true;
        } else if (url.startsWith("tel:")) {
            try {
                // The number is the text between the first and second colon; "tel:" alone gives a
                // one-element split, the index throws, and the toast is shown instead.
                CommonUtils.callPhone(bridge.context, url.split(":")[1]);
            }catch (Exception e){
                CommonUtils.showToast(bridge.context,"手机号码不正确");
            }
            intercepted = true;
        } else {
            // For any other URL the callback's answer decides; without a callback the link is not
            // intercepted here.
            if(bridge.webViewCallback!=null&&
                    bridge.webViewCallback.shouldOverrideUrl(view,url,true))
                intercepted = true;
        }
        // Unintercepted URLs go to the platform default, which lets the WebView load them itself.
        return intercepted ? true : super.shouldOverrideUrlLoading(view, url);
    }
}
