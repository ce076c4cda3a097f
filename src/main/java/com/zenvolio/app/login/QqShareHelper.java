package com.zenvolio.app.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenvolio.app880.R;

import java.util.ArrayList;

/**
 * Shares a web page to a QQ chat or to Qzone through the QQ SDK: title, summary, link and image
 * URL. A null listener is replaced by one that ignores the answer.
 */
public class QqShareHelper {

    private QqShareHelper() {
    }

    private static Tencent tencent(Activity activity) {
        return Tencent.createInstance(activity.getString(R.string.qq_key), activity.getApplicationContext());
    }

    public static void shareToQQ(Activity activity, String url, String title, String imageUrl, String summary, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
        tencent(activity).shareToQQ(activity, params, listener != null ? listener : new IgnoreListener());
    }

    public static void shareToQzone(Activity activity, String url, String title, String imageUrl, String summary, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<String>();
        if (!TextUtils.isEmpty(imageUrl)) {
            images.add(imageUrl);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent(activity).shareToQzone(activity, params, listener != null ? listener : new IgnoreListener());
    }

    private static final class IgnoreListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }
}
