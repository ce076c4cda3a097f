/*
 * Background step of the Weixin Moments share: doInBackground loads a bitmap from the first
 * summary text, and onPostExecute shares the link, second text and that bitmap through
 * WeixinShareHelper with the value 1 used by ShareDialog's Moments branch. A null load falls back
 * to the app icon scaled to 50dp square. Both paths dismiss the progress indicator ShareDialog
 * showed before starting the task.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class WeixinCircleShareTask extends AsyncTask<Object, Void, Bitmap> {
    final ShareDialog shareDialog;
    final String[] shareTexts;
    final String shareUrl;

    WeixinCircleShareTask(ShareDialog shareDialog, String[] shareTexts, String shareUrl) {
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
            final Bitmap icon1 = BitmapFactory.decodeResource(
                    shareDialog.activity.getResources(), R.drawable.icon_square);
            thumb = Bitmap.createScaledBitmap(icon1, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
            // The full-size icon is recycled after scaling; only the 50dp copy goes to the share.
            icon1.recycle();
            WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareTexts[1], "",
                    thumb, 1);
            shareDialog.activity.dismissProgress();
        } else {
            shareDialog.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareTexts[1], "",
                    thumb, 1);
            super.onPostExecute(thumb);
        }
    }
}
