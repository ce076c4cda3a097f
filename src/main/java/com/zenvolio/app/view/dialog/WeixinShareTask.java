/*
 * Background step of the Weixin friend share: doInBackground loads a bitmap from the first summary
 * text, and onPostExecute shares the link, second text and that bitmap through WeixinShareHelper
 * with the value 0 used by ShareDialog's friend branch. A null load falls back to the app icon
 * scaled to 50dp square. Both paths dismiss the progress indicator ShareDialog showed first.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class WeixinShareTask extends AsyncTask<Object, Void, Bitmap> {
    final ShareDialog shareDialog;
    final String[] shareTexts;
    final String shareUrl;

    WeixinShareTask(ShareDialog shareDialog, String[] shareTexts, String shareUrl) {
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
            // Only the scaled copy is shared; the full-size icon is recycled here.
            thumb.recycle();
            WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareTexts[1], "", scaledThumb, 0);
            shareDialog.activity.dismissProgress();
        } else {
            shareDialog.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(shareUrl, shareTexts[1], "", thumb, 0);
        }
        super.onPostExecute(thumb);
    }

}
