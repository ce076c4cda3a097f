/*
 * Upload callback for a voice message file. On success it marks the file uploaded, stores the
 * uploaded key as the voice url, sends the voice message and calls runInBackground. On failure it
 * shows the failure icon and records the failure, unless the message is already marked sent.
 */
package com.zenvolio.app.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.oss.UploadCallback;

class VoiceUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final ChatActivity activity;
    final MessageObj message;

    VoiceUploadCallback(ChatActivity activity, MessageObj messageObj) {
        this.activity = activity;
        this.message = messageObj;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String url, String key) {
        this.message.content.body.isFileUploadSuccess = true;
        this.message.content.body.voiceUrl = key;
        // The message is sent with key, the fourth callback argument, not with url.
        this.activity.sendVoice(this.message, key);
        this.activity.runInBackground(key, this.message.content.body.voiceUrl);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A null isSendingSuccess counts as not yet sent, so the failure is shown in that case
        // too.
        if (this.message.content.body.isSendingSuccess == null || !this.message.content.body.isSendingSuccess.booleanValue()) {
            this.message.content.body.isShowFailureIcon = true;
            this.activity.adapter.notifyDataSetChanged();
            DbMessageManager.updateMessageSendFailure(this.message.content.tempID);
        }
    }
}
