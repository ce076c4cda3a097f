/*
 * Upload callback for a video file. Progress becomes a percentage passed to the listener
 * registered under the message tempID. On success the request tag is removed, both files go to
 * runInBackground, the video message is sent with the new urls, and those urls are saved. On
 * failure it shows the failure icon and records the failure unless the message is already marked
 * sent, then drops the listener.
 */
package com.zenvolio.app.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.network.download.RequestRegistry;
import com.zenvolio.app.util.ListenerRegistry;

class VideoFileUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final ChatActivity activity;
    final MessageObj message;
    final String videoImageUrl;

    VideoFileUploadCallback(ChatActivity activity, MessageObj messageObj, String videoImageUrl) {
        this.activity = activity;
        this.message = messageObj;
        this.videoImageUrl = videoImageUrl;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        try {
            // Integer percentage, for example 2,500,000 of 10,000,000 bytes gives 25. A zero
            // totalSize throws ArithmeticException, which the catch prints.
            int percent = (int) ((100 * currentSize) / totalSize);
            // A 0 percent is not passed on, and nothing happens when no listener is registered for
            // this tempID.
            if (percent > 0 && ListenerRegistry.getInstance().get(this.message.content.tempID) != null) {
                ListenerRegistry.getInstance().get(this.message.content.tempID).onProgress(percent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String originUrl, String url) {
        RequestRegistry.removeTag(this.message.content.tempID + "video");
        this.message.content.body.isFileUploadSuccess = true;
        // These calls read the message's old local paths, so they must run before the url fields
        // are overwritten below.
        this.activity.runInBackground(url, this.message.content.body.videoUrl);
        this.activity.runInBackground(this.videoImageUrl, this.message.content.body.videoImageUrl);
        // The message is sent with the uploaded urls before its own fields are updated and saved.
        this.activity.sendVideoMessage(this.message, url, this.videoImageUrl);
        this.message.content.body.videoImageUrl = this.videoImageUrl;
        this.message.content.body.videoUrl = url;
        // The new urls are written to the database only after the in-memory message is updated.
        DbMessageManager.updateMessageUrl(this.message);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        RequestRegistry.removeTag(this.message.content.tempID + "video");
        if (this.message.content.body.isSendingSuccess == null || !this.message.content.body.isSendingSuccess.booleanValue()) {
            this.message.content.body.isShowFailureIcon = true;
            this.activity.adapter.notifyDataSetChanged();
            DbMessageManager.updateMessageSendFailure(this.message.content.tempID);
        }
        // The listener is removed whether or not the failure icon was shown.
        ListenerRegistry.getInstance().remove(this.message.content.tempID);
    }
}
