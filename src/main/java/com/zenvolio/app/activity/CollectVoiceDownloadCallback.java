package com.zenvolio.app.activity;

import java.io.File;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.util.CommonUtils;
import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.a.d_2;
import com.lidroid.xutils.c.h;

/**
 * Handles the download of a voice file and plays it once it is stored locally.
 */
class CollectVoiceDownloadCallback extends d_2<File> {

    final CollectDetailActivity activity;

    final String voiceUrl;

    CollectVoiceDownloadCallback(CollectDetailActivity activity, String voiceUrl) {
        this.activity = activity;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void a(b_2 error, String s) {
        // Any download failure only shows a network error toast, and nothing is played.
        CommonUtils.showToast(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void a(h<File> fileResponseInfo) {
        // Both 200 and 206 (partial content) count as a complete download; any other status is
        // ignored without a message.
        if (fileResponseInfo.d == 200 || fileResponseInfo.d == 206) {
            String path = fileResponseInfo.a.getPath();
            // Maps the server URL to the local path, then points the collect item at the local
            // file so later plays skip the download.
            CommonDbUtils.saveServerUrlLocalPath(voiceUrl, path);
            activity.collect.setVoiceUrl(path);
            activity.playVoice(path);
        }
    }
}
