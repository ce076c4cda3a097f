/*
 * Loads an avatar image off the main thread and, if it loads, shows a plain notification with it.
 * doInBackground fetches the bitmap from the URL in the first parameter through Glide, sized on
 * both axes to the avatar_size_normal dimension. onPostExecute then passes it to
 * MessageService.showPlainNotification with the stored url and targetId. MessageService.instance
 * must be set before execution, because both the sizing and Glide use it.
 */
package com.zenvolio.app.service;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.ExecutionException;

final class AvatarTask extends AsyncTask<String, Void, Bitmap> {

    final String url;
    final long targetId;

    AvatarTask(String url, long targetId) {
        this.url = url;
        this.targetId = targetId;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    protected Bitmap loadBitmap(String... params) {
        final int avatarSize = MessageService.instance.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        // A null URL is replaced with an empty string before it is transformed.
        if(params[0] == null) params[0] = "";

        Bitmap avatarBitmap = null;
        // get() blocks this worker thread until Glide finishes; on interruption or load failure
        // the stack trace is printed and null is returned.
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
        // A null bitmap means the load failed, so no notification is shown.
        if(result != null) {
            MessageService.showPlainNotification(result, url, targetId);
        }
    }

}
