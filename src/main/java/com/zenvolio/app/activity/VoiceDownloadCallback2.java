/*
 * Receives a downloaded voice file for CollectActivity. A network failure shows a toast. A usable
 * result records the mapping from server URL to local path in the database, points the bean at the
 * local file and plays it.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class VoiceDownloadCallback2 extends RequestCallBack<File> {

    final CollectActivity activity;
    final CollectBean bean;

    VoiceDownloadCallback2(CollectActivity activity, CollectBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        CommonUtils.showToast(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> tResponseInfo) {
        // only a full (200) or partial (206) download is used
        if (tResponseInfo.statusCode != 200 && tResponseInfo.statusCode != 206) {
            return;
        }
        String path = tResponseInfo.result.getPath();
        // The mapping has to be saved before setVoiceUrl, because it still needs the server URL
        // that the next line replaces.
        CommonDbUtils.saveServerUrlLocalPath(bean.getVoiceUrl(), path);
        bean.setVoiceUrl(path);
        activity.playVoice(bean);
    }
}
