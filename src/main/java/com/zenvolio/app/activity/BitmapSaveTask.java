/*
 * Loads a share thumbnail from imageUrl on a background thread, then on the main thread shares a
 * web page through WeixinShareHelper with title, subtitle and extra. If loading returns null, the
 * app's square icon is decoded and scaled to 50 by 50 dp for the thumbnail instead. In both
 * branches the host activity's progress indicator is dismissed.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;

class BitmapSaveTask extends AsyncTask<Object, Object, Bitmap> {
    final WebShareHandler host;
    final String imageUrl;
    final String title;
    final String subtitle;
    final String extra;

    BitmapSaveTask(WebShareHandler host, String imageUrl, String title, String subtitle, String extra) {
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
            bitmap = BitmapFactory.decodeResource(host.activity.getResources(), com.zenvolio.app880.R.drawable.icon_square);
            // Only the scaled copy is passed on, so the full-size decoded resource is recycled
            // right after scaling to free its memory. The final argument to shareWebpage is the
            // same in both branches.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, com.zenvolio.app.util.ScreenUtils.dpToPx(50.0F), com.zenvolio.app.util.ScreenUtils.dpToPx(50.0F), true);
            bitmap.recycle();
            WeixinShareHelper.getInstance().shareWebpage(title, subtitle, extra, scaledBitmap, 0);
            host.activity.dismissProgress();
        } else {
            // This branch hides progress before sharing, while the fallback branch shares first.
            host.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(title, subtitle, extra, bitmap, 0);
        }
        super.onPostExecute(bitmap);
    }
}
