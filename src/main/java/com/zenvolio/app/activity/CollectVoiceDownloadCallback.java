/*
 * Callback for downloading a collected voice clip to a file. On success it stores the mapping from
 * server URL to local path, points the collect item at the local file and plays it. On failure it
 * shows a network error toast.
 */
package com.zenvolio.app.activity;

import java.io.File;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class CollectVoiceDownloadCallback extends RequestCallBack<File> {

    final CollectDetailActivity activity;

    final String voiceUrl;

    CollectVoiceDownloadCallback(CollectDetailActivity activity, String voiceUrl) {
        this.activity = activity;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CommonUtils.showToast(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileResponseInfo) {
        // Both 200 and 206 (partial content, as from a resumed download) count as success; any
        // other code is ignored with no message.
        if (fileResponseInfo.statusCode == 200 || fileResponseInfo.statusCode == 206) {
            String path = fileResponseInfo.result.getPath();
            CommonDbUtils.saveServerUrlLocalPath(voiceUrl, path);
            // The item's voice URL now holds the local path, so later taps pass that file to
            // playVoice.
            activity.collect.setVoiceUrl(path);
            activity.playVoice(path);
        }
    }
}
