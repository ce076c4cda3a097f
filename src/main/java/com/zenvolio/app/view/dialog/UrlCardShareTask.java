/*
 * Loads the card's image off the main thread and shares the card through the dialog's shareManager
 * with the given URL and the card's title and description. When BitmapUtils.toCircle returns null
 * for the loaded image, a bundled icon, decoded and scaled to 50 dp square, is shared instead. The
 * progress indicator is dismissed in both cases.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class UrlCardShareTask extends AsyncTask {
    final CardShareDialog dialog;
    /**
     * Passed as the link to shareManager.share, in place of the dialog's own shareUrl.
     */
    final String url;

    UrlCardShareTask(CardShareDialog cardShareDialog, String shareUrl)
    {
        super();
        dialog = cardShareDialog;
        url = shareUrl;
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
            dialog.shareManager.share(dialog.activity, dialog.card.getCardTitle(), dialog.card.getCardDescr(), Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50F), ScreenUtils.dpToPx(50F), true), url);
            dialog.activity.dismissProgress();
        } else
        {
            dialog.activity.dismissProgress();
            dialog.shareManager.share(dialog.activity, dialog.card.getCardTitle(), dialog.card.getCardDescr(), bitmap, url);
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
