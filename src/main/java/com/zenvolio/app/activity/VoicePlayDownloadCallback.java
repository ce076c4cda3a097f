/*
 * Download callback that fetches a voice message file before playing it. On a 200 or 206 response
 * it saves the local path, appends the message when position is 1 and then starts playback in the
 * given voice view; a failure shows a network-error toast.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.VoiceImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VoicePlayDownloadCallback extends RequestCallBack<File> {
    final ChatActivity chatActivity;
    final MessageObj message;
    final int position;
    final VoiceImageView voiceView;

    VoicePlayDownloadCallback(ChatActivity chatActivity, MessageObj message, int position, VoiceImageView voiceView) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.position = position;
        this.voiceView = voiceView;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // 206 is a resumed (partial content) download
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            File file = responseInfo.result;
            String path = file.getPath();
            // The path is stored before playback is called, so playback starts only once the
            // mapping exists.
            CommonDbUtils.saveServerUrlLocalPath(this.message.content.body.voiceUrl, path);
            if (this.position == 1) {
                this.chatActivity.appendMessage(this.message);
            }
            // Playback runs for every position, not only when the message was appended.
            this.chatActivity.playVoiceMessage(this.message, this.voiceView);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CommonUtils.showToast(this.chatActivity.getApplicationContext(), "网络异常，请检查网络");
    }
}
