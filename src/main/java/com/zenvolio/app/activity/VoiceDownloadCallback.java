/*
 * Download callback for a chat voice file. A 200 or 206 response stores the local path for the
 * message's voice URL and, when position is 1, appends the message; a failed download shows a
 * network-error toast.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.CommonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {
    final ChatActivity chatActivity;
    final MessageObj message;
    final int position;

    VoiceDownloadCallback(ChatActivity chatActivity, MessageObj message, int position) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // 206 is a resumed (partial content) download
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            File file = responseInfo.result;
            String path = file.getPath();
            // Keys the saved path by the server voice URL of the message.
            CommonDbUtils.saveServerUrlLocalPath(this.message.content.body.voiceUrl, path);
            if (this.position == 1) {
                this.chatActivity.appendMessage(this.message);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The application context is used, so the toast does not hold a reference to the activity.
        CommonUtils.showToast(this.chatActivity.getApplicationContext(), "网络异常，请检查网络");
    }
}
