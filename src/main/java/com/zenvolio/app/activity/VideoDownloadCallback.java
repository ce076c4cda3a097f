/*
 * Download callback for a chat video file. On a 200 or 206 response it records the local path for
 * the video's server URL and, when position is 1, appends the message to the chat. The start,
 * progress and failure callbacks do nothing, so a failed download records no path.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.bean.MessageObj;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File> {
    final ChatActivity chatActivity;
    final MessageObj message;
    final int position;

    VideoDownloadCallback(ChatActivity chatActivity, MessageObj message, int position) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // 206 is a resumed (partial content) download
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            File file = responseInfo.result;
            String path = file.getPath();
            // Maps the server video URL to the downloaded file's path in local storage.
            CommonDbUtils.saveServerUrlLocalPath(this.message.content.body.videoUrl, path);
            // The message is appended only when position equals 1; other positions only store the
            // path.
            if (this.position == 1) {
                this.chatActivity.appendMessage(this.message);
            }
        }
    }
}
