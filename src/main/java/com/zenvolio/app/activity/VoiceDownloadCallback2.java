package com.zenvolio.app.activity;

import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.database.DatabaseManager;
import com.zenvolio.app.util.CommonUtils;
import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.a.d_2;
import com.lidroid.xutils.c.h;

import java.io.File;

/**
 * Download callback for a voice clip. On success it caches the local path and plays the clip.
 */
class VoiceDownloadCallback2 extends d_2<File> {

    final CollectActivity activity;
    final CollectBean bean;

    VoiceDownloadCallback2(CollectActivity activity, CollectBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void a(b_2 e, String s) {
        // Any download failure shows a network toast. The bean keeps its server URL, so a later
        // play retries the download.
        CommonUtils.showToast(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void a(h<File> tResponseInfo) {
        // only a full (200) or partial (206) download is used
        if (tResponseInfo.d != 200 && tResponseInfo.d != 206) {
            return;
        }
        String path = tResponseInfo.a.getPath();
        // The server URL to local path mapping is saved before the bean's URL is replaced, since
        // it is keyed by the original URL.
        DatabaseManager.CommonDbUtils.saveServerUrlLocalPath(bean.getVoiceUrl(), path);
        bean.setVoiceUrl(path);
        activity.playVoice(bean);
    }
}
