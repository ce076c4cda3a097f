/*
 * Works in two steps. doInBackground loads the image from imageUrl off the main thread, and
 * onPostExecute hands the bitmap to the host activity's shareManager with title, subtitle and
 * extra. A null load falls back to the app's square icon scaled to 50 by 50 dp. The resources,
 * shareManager and progress indicator are all read from host.activity only when onPostExecute
 * runs.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Same loading and fallback as BitmapSaveTask, but the result goes to the activity's
 * shareManager.share instead of WeixinShareHelper.
 */
class GroupBitmapSaveTask extends AsyncTask<Object, Object, Bitmap> {
    final WebShareHandler host;
    final String imageUrl;
    final String title;
    final String subtitle;
    final String extra;

    GroupBitmapSaveTask(WebShareHandler host, String imageUrl, String title, String subtitle, String extra) {
        this.host = host;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return loadBitmap(params);
    }

    protected Bitmap loadBitmap(Object[] params) {
        return com.zenvolio.app.util.BitmapUtils.loadBitmap(imageUrl);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    protected void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            // decodeResource gives a full-size bitmap, and only the scaled copy is shared, so the
            // decoded original is recycled at once.
            bitmap = BitmapFactory.decodeResource(host.activity.getResources(), com.zenvolio.app880.R.drawable.icon_square);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, com.zenvolio.app.util.ScreenUtils.dpToPx(50.0F), com.zenvolio.app.util.ScreenUtils.dpToPx(50.0F), true);
            bitmap.recycle();

            // share takes the activity first and extra last, an argument order that differs from
            // WeixinShareHelper.shareWebpage.
            host.activity.shareManager.share(host.activity,title, subtitle, scaledBitmap,extra);
            host.activity.dismissProgress();
        } else {
            host.activity.dismissProgress();
            host.activity.shareManager.share(host.activity,title, subtitle, bitmap,extra);
        }
        super.onPostExecute(bitmap);
    }
}
