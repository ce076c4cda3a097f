/*
 * Upload callback for the thumbnail image of a video message. On success it hands over to the
 * activity's video upload, passing the uploaded thumbnail url. On failure it shows the failure
 * icon and records the failure, unless the message is already marked sent. Both paths first remove
 * the request tag built from tempID plus "thumb".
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

class ImageUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final ChatActivity activity;
    final MessageObj message;
    final long sendTime;

    ImageUploadCallback(ChatActivity activity, MessageObj messageObj, long sendTime) {
        this.activity = activity;
        this.message = messageObj;
        this.sendTime = sendTime;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String originUrl, String url) {
        RequestRegistry.removeTag(this.message.content.tempID + "thumb");
        // The video url passed on is still the message's local value; url, not originUrl, is used
        // for the thumbnail.
        this.activity.uploadVideo(this.message, this.sendTime, this.message.content.body.videoUrl, url);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        RequestRegistry.removeTag(this.message.content.tempID + "thumb");
        // A null isSendingSuccess counts as not yet sent, so the failure is shown in that case
        // too.
        if (this.message.content.body.isSendingSuccess == null || !this.message.content.body.isSendingSuccess.booleanValue()) {
            this.message.content.body.isShowFailureIcon = true;
            this.activity.adapter.notifyDataSetChanged();
            DbMessageManager.updateMessageSendFailure(this.message.content.tempID);
        }
        // The progress listener for this tempID is removed only on failure; on success it stays
        // for the video upload that follows.
        ListenerRegistry.getInstance().remove(this.message.content.tempID);
    }
}
