/*
 * Background task that loads the share image for a timeline share. doInBackground loads the bitmap
 * from the image URL off the main thread. onPostExecute shares the web page with that bitmap or,
 * if loading returned null, with the bundled square icon scaled to 50 by 50 dp. In both cases it
 * dismisses the progress the share handler showed.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class WebShareBitmapTask extends AsyncTask {

    final WebShareHandler handler;
    final String imageUrl;
    final String link;
    final String title;
    final String desc;

    WebShareBitmapTask(WebShareHandler handler, String imageUrl, String link, String title, String desc) {
        this.handler = handler;
        this.imageUrl = imageUrl;
        this.link = link;
        this.title = title;
        this.desc = desc;
    }

    protected Bitmap loadBitmap(Object... params) {
        return BitmapUtils.loadBitmap(imageUrl);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            // Fallback icon: the bundled square drawable, scaled and then released in full size.
            Bitmap b = BitmapFactory.decodeResource(handler.activity.getResources(), R.drawable.icon_square);
            Bitmap shareIcon = Bitmap.createScaledBitmap(b, ScreenUtils.dpToPx(50),
                    ScreenUtils.dpToPx(50), true);
            b.recycle();
            WeixinShareHelper.getInstance().shareWebpage(link, title, desc, shareIcon, 1);
            handler.activity.dismissProgress();
        } else {
            handler.activity.dismissProgress();
            // The last argument 1 matches the timeline branch of the share handler.
            WeixinShareHelper.getInstance().shareWebpage(link, title, desc, bitmap, 1);
            super.onPostExecute(bitmap);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return this.loadBitmap(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.showBitmap((Bitmap) o);
    }
}
