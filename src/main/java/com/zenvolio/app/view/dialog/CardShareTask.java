/*
 * Loads the card's image off the main thread and shares the card as a web page through
 * WeixinShareHelper, using the dialog's share URL and the card's title and description.
 * doInBackground returns the BitmapUtils.toCircle result for the loaded image. onPostExecute then
 * runs shareCard on the main thread, which uses a bundled icon when that result is null and
 * dismisses the activity's progress indicator.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class CardShareTask extends AsyncTask {
    final CardShareDialog dialog;
    /**
     * Passed unchanged to shareWebpage as its last argument.
     */
    final int shareType;

    CardShareTask(CardShareDialog cardShareDialog, int type)
    {
        super();
        dialog = cardShareDialog;
        shareType = type;
    }

    protected Bitmap loadCardImage(Object params[])
    {
        return BitmapUtils.toCircle(BitmapUtils.loadBitmap(dialog.card.getCardImage()));
    }

    protected void shareCard(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            bitmap = BitmapFactory.decodeResource(dialog.activity.getResources(), R.drawable.icon_square);
            // The fallback icon is scaled to 50 dp square and the full-size decode is then
            // recycled, so only the small copy is shared.
            Bitmap scaledIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50F), ScreenUtils.dpToPx(50F), true);
            bitmap.recycle();
            WeixinShareHelper.getInstance().shareWebpage(dialog.shareUrl, dialog.card.getCardTitle(), dialog.card.getCardDescr(), scaledIcon, shareType);
            dialog.activity.dismissProgress();
        } else
        {
            dialog.activity.dismissProgress();
            WeixinShareHelper.getInstance().shareWebpage(dialog.shareUrl, dialog.card.getCardTitle(), dialog.card.getCardDescr(), bitmap, shareType);
        }
        super.onPostExecute(bitmap);
    }

    protected Object doInBackground(Object params[])
    {
        return loadCardImage(params);
    }

    protected void onPostExecute(Object result)
    {
        shareCard((Bitmap)result);
    }
}
