/*
 * Loads a conversation's avatar off the main thread, then shows a chat notification for the stored
 * message. The URL in the first parameter is transformed to the avatar_size_normal dimension and
 * fetched through Glide. onPostExecute passes the bitmap, with the message, the mention flag and
 * the conversation, to MessageService.showChatNotification. Unlike AvatarTask, a null first
 * parameter is passed to the transform unchanged.
 */
package com.zenvolio.app.service;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.ExecutionException;

final class ConversationAvatarTask extends AsyncTask<String, Void, Bitmap> {

    final MessageObj message;
    final boolean isMentioned;
    final MessageConversation conversation;

    ConversationAvatarTask(MessageObj message, boolean isMentioned, MessageConversation conversation) {
        this.message = message;
        this.isMentioned = isMentioned;
        this.conversation = conversation;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    protected Bitmap loadBitmap(String... params) {
        final int avatarSize = MessageService.instance.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);

        Bitmap avatarBitmap = null;
        // get() blocks the worker thread until the load completes; interruption or load failure
        // prints the stack trace and yields null.
        try {
            avatarBitmap = Glide.with(MessageService.instance)
                    .load(CommonUtils.transformImageUrl(params[0], avatarSize, avatarSize))
                    .asBitmap()
                    .into(avatarSize, avatarSize)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return avatarBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        applyBitmap(result);
    }

    protected void applyBitmap(Bitmap result) {
        super.onPostExecute(result);
        // When loading fails, no notification is shown for this message at all.
        if(result != null) {
            MessageService.showChatNotification(result, message, isMentioned, conversation);
        }
    }

}
