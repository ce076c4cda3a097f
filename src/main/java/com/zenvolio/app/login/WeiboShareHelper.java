/*
 * Shares a webpage link to the Weibo app through one lazily created share API. register must run
 * before share, because while the API is null share only shows a toast. A share builds a
 * WebpageObject, wraps it in a multi-message request stamped with the current time, and sends it
 * through the given activity.
 */
package com.zenvolio.app.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareHelper {
    private static WeiboShareHelper instance;
    private IWeiboShareAPI shareApi;

    private WeiboShareHelper() {
    }

    /**
     * Synchronized so that concurrent first calls get the same instance; shareApi itself is set
     * without locking.
     */
    public static synchronized WeiboShareHelper getInstance() {
        if (instance == null)
            instance = new WeiboShareHelper();
        return instance;
    }

    private BaseMediaObject buildWebpageObject(String title, String description, Bitmap bitmap, String actionUrl) {
        WebpageObject webpageObject = new WebpageObject();
        // Each object gets a fresh GUID as its identity, and the title also serves as its default
        // text.
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;
        webpageObject.description = description;
        webpageObject.setThumbImage(bitmap);
        webpageObject.actionUrl = actionUrl;
        webpageObject.defaultText = title;
        return webpageObject;
    }

    private WeiboMultiMessage buildMultiMessage(String title, String description, Bitmap bitmap, String actionUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = buildWebpageObject(title, description, bitmap, actionUrl);
        return weiboMessage;
    }

    private void sendMessage(Activity activity, String title, String description, Bitmap bitmap, String actionUrl) {
        if (shareApi != null) {
            // A null or empty description is sent as an empty string.
            String details = TextUtils.isEmpty(description) ? "" : description;
            WeiboMultiMessage message = buildMultiMessage(title, details, bitmap, actionUrl);
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The transaction is the current time in milliseconds, as a string.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = message;
            shareApi.sendRequest(activity, request);
        }
    }

    public void share(Activity activity, String title, String description, Bitmap bitmap, String actionUrl) {
        // The toast appears both when register was never called and when the installed Weibo app
        // does not support the SDK API.
        if (shareApi != null && shareApi.isWeiboAppSupportAPI()) {
            sendMessage(activity, title, description, bitmap, actionUrl);
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
        }
    }

    public IWeiboShareAPI getShareApi() {
        return shareApi;
    }

    public void register() {
        // Calls after the first reuse the existing API and do not register the app again.
        if (shareApi == null) {
            shareApi = WeiboShareSDK.createWeiboAPI(AppApplication.getAppContext(), CommonUtils.getWeiboAppKey(AppApplication.getAppContext()));
            shareApi.registerApp();
        }
    }
}
