/*
 * Sends WeChat requests: image and webpage shares, login authorization and payments, all through
 * one IWXAPI created on first use from the app's WeChat key. Each share and pay method first calls
 * isWeixinAvailable, which creates that API and checks that WeChat is installed; when it is not,
 * the method shows a toast instead of sending. Static fields hold share defaults and two listener
 * slots that other code sets and clears.
 */
package com.zenvolio.app.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.listener.OnPayListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeixinShareHelper {
    public static String defaultDesc;
    public static String defaultTitle;
    public static String defaultUrl;
    private static WeixinShareHelper instance;
    public static ConversationChangeListener shareCallback;
    public static OnPayListener shareListener;
    private IWXAPI api;

    private WeixinShareHelper() {
    }

    public static synchronized WeixinShareHelper getInstance() {
        if (instance == null) {
            instance = new WeixinShareHelper();
        }
        return instance;
    }

    /**
     * Returns the prefix followed by the current milliseconds, such as "img" then the time digits;
     * a null prefix gives the digits alone.
     */
    private String timestampedId(String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * Null is ignored, so this method can't clear the listener; clearShareCallback does that.
     */
    public static void setShareCallback(ConversationChangeListener callback) {
        if (callback != null) {
            if (shareCallback != callback) {
                shareCallback = callback;
            }
        }
    }

    public static void setShareListener(OnPayListener listener) {
        if (listener != null) {
            if (shareListener != listener) {
                shareListener = listener;
            }
        }
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 from 100 while the data is over 32 KB; if quality
     * 70 first fits, the tries run 100, 90, 80, 70 after the first pass. The last try is quality
     * 0, so a large bitmap can still come out over 32 KB.
     */
    private byte[] compressThumb(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while ((((float) baos.toByteArray().length) / 1024.0f) > 32.0f && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Encodes at a fixed JPEG quality of 40 with no size limit; with needRecycle true, the bitmap
     * is recycled once it is encoded.
     */
    public static byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 40, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogHelper.log("WeixinShareUtil", "bmpToByteArray"+"  length "+result.length);
        return result;
    }

    /**
     * Clears only when the given callback is the one registered, so one component can't drop a
     * listener that another set later.
     */
    public static void clearShareCallback(ConversationChangeListener callback) {
        if (callback != null) {
            if (shareCallback == callback) {
                shareCallback = null;
            }
        }
    }

    public static void clearShareListener(OnPayListener listener) {
        if (listener != null) {
            if (shareListener == listener) {
                shareListener = null;
            }
        }
    }

    /**
     * Both bitmaps are recycled here, so callers must not draw or reuse them after this call.
     */
    public void shareImage(Bitmap thumb, Bitmap image, int scene) {
        if (isWeixinAvailable()) {
            LogHelper.log("shareImage", thumb.getByteCount() + "/" + image.getByteCount());
            WXImageObject weiXinImageObject = new WXImageObject();
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = weiXinImageObject;
            weiXinImageObject.imageData = bitmapToBytes(image,false);
            image.recycle();
            mediaMessage.thumbData = bitmapToBytes(thumb,true);
            thumb.recycle();
            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = timestampedId("img");
            request.message = mediaMessage;
            // Scene 0 is sent as 0, and every other value, such as 2, is sent as 1.
            request.scene = scene == 0 ? 0 : 1;
            this.api.sendReq(request);
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), AppApplication.getAppContext().getString(R.string.is_no_weixin));
        }
    }

    /**
     * The app is registered with WeChat right before each pay request. Any exception from
     * registering or sending is caught and not reported to the caller.
     */
    public void sendPayRequest(PayReq payRequest) {
        if (isWeixinAvailable()) {
            try {
                this.api.registerApp(CommonUtils.getWeixinAppKey(AppApplication.getAppContext()));
                this.api.sendReq(payRequest);
            } catch (Exception e) {
            }
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), AppApplication.getAppContext().getString(R.string.is_no_weixin));
        }
    }

    public void shareWebpage(String webpageUrl, String title, String description, Bitmap bitmap, int scene) {
        if (isWeixinAvailable()) {
            // Any exception while building or sending is caught, and the share is then dropped
            // without a message.
            try {
                WXMediaMessage weiXinMediaMessage = new WXMediaMessage();
                // The thumbnail goes through compressThumb and is not recycled, unlike the bitmaps
                // in shareImage.
                weiXinMediaMessage.thumbData = compressThumb(bitmap);
                WXWebpageObject weiXinWebPageObject = new WXWebpageObject();
                weiXinWebPageObject.webpageUrl = webpageUrl;
                weiXinMediaMessage.mediaObject = weiXinWebPageObject;
                weiXinMediaMessage.description = description;
                // A null or empty title is replaced with a fixed placeholder string.
                if (!TextUtils.isEmpty(title)) {
                    weiXinMediaMessage.title = title;
                } else {
                    weiXinMediaMessage.title = "暂无描述";
                }
                SendMessageToWX.Req request = new SendMessageToWX.Req();
                request.transaction = timestampedId("img");
                request.message = weiXinMediaMessage;
                request.scene = scene == 0 ? 0 : 1;
                this.api.sendReq(request);
            } catch (Exception e) {
            }
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), AppApplication.getAppContext().getString(R.string.is_no_weixin));
        }
    }

    /**
     * Asks WeChat for user-info authorization with a fixed scope and state. It skips the installed
     * check, creating the API if needed and sending directly.
     */
    public void sendAuthRequest() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppApplication.getAppContext(), CommonUtils.getWeixinAppKey(AppApplication.getAppContext()));
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "finger_login";
        this.api.sendReq(req);
    }


    /**
     * Registers the app's WeChat app id with WeChat before a pay request is sent.
     */
    public static void registerApp(Context context) {
        String appKey = CommonUtils.getWeixinAppKey(context);
        // Uses a new API instance built from the application context, not the shared api field.
        WXAPIFactory.createWXAPI(context.getApplicationContext(), appKey).registerApp(appKey);
    }

    /**
     * Also creates api lazily, so shareImage and shareWebpage rely on this call running first to
     * have a non-null api.
     */
    public boolean isWeixinAvailable() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppApplication.getAppContext(), CommonUtils.getWeixinAppKey(AppApplication.getAppContext()));
        }
        return api.isWXAppInstalled();
    }
}
