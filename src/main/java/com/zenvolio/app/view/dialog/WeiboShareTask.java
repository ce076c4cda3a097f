/*
 * Background step of the Weibo share: doInBackground loads a bitmap from the first summary text,
 * and onPostExecute, on the main thread, shares the second text, that bitmap and the link through
 * the dialog's weiboShare helper. A null load falls back to the app icon scaled to 50dp square.
 * Both paths dismiss the progress indicator ShareDialog showed before starting the task.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class WeiboShareTask extends AsyncTask<Object, Void, Bitmap> {
    final ShareDialog shareDialog;
    final String[] shareTexts;
    final String shareUrl;

    WeiboShareTask(ShareDialog shareDialog, String[] shareTexts, String shareUrl) {
        this.shareDialog = shareDialog;
        this.shareTexts = shareTexts;
        this.shareUrl = shareUrl;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return BitmapUtils.loadBitmap(shareTexts[0]);
    }

    @Override
    protected void onPostExecute(Bitmap thumb) {
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(
                    shareDialog.activity.getResources(), R.drawable.icon_square);
            Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
            // The unscaled icon is recycled; only the scaled copy is shared.
            thumb.recycle();
            shareDialog.weiboShare.share(shareDialog.activity, shareTexts[1], "", scaledThumb, shareUrl);
            shareDialog.activity.dismissProgress();
        } else {
            shareDialog.activity.dismissProgress();
            shareDialog.weiboShare.share(shareDialog.activity, shareTexts[1], "", thumb, shareUrl);
        }
        super.onPostExecute(thumb);
    }

}
