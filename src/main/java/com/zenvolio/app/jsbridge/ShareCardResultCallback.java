package com.zenvolio.app.jsbridge;

import android.text.TextUtils;

/**
 * Takes the "img:" list of image urls the page reports (comma separated) and passes the first one
 * on as the share card's thumbnail.
 */
class ShareCardResultCallback implements JsResultCallback {

    private final ShareCardCallback callback;

    ShareCardResultCallback(ShareCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String resultJson) {
        String thumbUrl = "";
        if (!TextUtils.isEmpty(resultJson)) {
            thumbUrl = resultJson.split(",")[0].trim();
        }
        if (callback != null) {
            callback.onShareCard(thumbUrl);
        }
    }
}
