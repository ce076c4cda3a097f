/*
 * Resend action for a failed message. It closes the dialog, sets the failure icon from the
 * connection state and refreshes the list. It then either sends the message as it is or re-uploads
 * its media first.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ResendMessageClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final TextButtonsDialog dialog;
    final MessageObj message;

    ResendMessageClickListener(ChatActivity activity, TextButtonsDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With no connection the failure icon is shown, though the send or upload below still
        // runs.
        if (!MessageService.isConnected()) {
            message.content.body.isShowFailureIcon = true;
        } else {
            message.content.body.isShowFailureIcon = false;
        }
        activity.adapter.notifyDataSetChanged();
        // && binds tighter than ||. The message is sent directly when its upload already succeeded
        // or its type is not image (2), voice (3) or video (4). The null check keeps a null
        // Boolean from being unboxed.
        if (message.content.body.isFileUploadSuccess != null && message.content.body.isFileUploadSuccess
                || ((message.content.body.type != 2) && (message.content.body.type != 3) && (message.content.body.type != 4))) {
            activity.sendMessageObj(message);
        } else {
            // A URL starting with "http" is sent as it is. Any other value, such as a local path,
            // is uploaded first; video goes through uploadVideoThumb.
            switch (message.content.body.type) {
                case 2:
                    if (message.content.body.imageUrl.startsWith("http")) {
                        activity.sendMessageObj(message);
                    } else {
                        activity.uploadImage(message);
                    }
                    break;
                case 3:
                    if (message.content.body.voiceUrl.startsWith("http")) {
                        activity.sendMessageObj(message);
                    } else {
                        activity.uploadVoice(message);
                    }
                    break;
                case 4:
                    if (message.content.body.videoUrl.startsWith("http")) {
                        activity.sendMessageObj(message);
                    } else {
                        activity.uploadVideoThumb(message);
                    }
                    break;
            }
        }
    }
}
