/*
 * Renders the dialog's poster off the main thread and shares it as an image through
 * WeixinShareHelper. buildBitmaps returns a two-slot array whose slots both stay null when
 * createPosterBitmap gives null. shareBitmaps then dismisses the progress indicator and either
 * shows a fixed toast or passes both bitmaps with shareType.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.CommonUtils;

class ScaledBitmapShareTask extends AsyncTask<Object, Object, Object> {
    final CardShareDialog dialog;
    final int shareType;

    ScaledBitmapShareTask(CardShareDialog cardShareDialog, int type)
    {
        super();
        dialog = cardShareDialog;
        shareType = type;
    }

    protected void shareBitmaps(Bitmap bitmaps[])
    {
        super.onPostExecute(bitmaps);
        dialog.activity.dismissProgress();
        // A missing array or either empty slot counts as failure, so a partly built result is
        // never shared.
        if (bitmaps == null || bitmaps[1] == null || bitmaps[0] == null)
        {
            CommonUtils.showToast(dialog.activity, "\u5206\u4EAB\u5931\u8D25");
            return;
        } else
        {
            WeixinShareHelper.getInstance().shareImage(bitmaps[0], bitmaps[1], shareType);
            return;
        }
    }

    protected Bitmap[] buildBitmaps(Object params[])
    {
        Bitmap bitmaps[];
        Bitmap poster;
        bitmaps = new Bitmap[2];
        poster = dialog.createPosterBitmap();
        if (poster != null)
        {
            // index 0 holds the scaled-down thumbnail, index 1 the full poster
            Matrix matrix = new Matrix();
            // Scaling by 0.4 turns, for example, a 1000 by 1500 poster into a 400 by 600
            // thumbnail.
            float scale = 0.4F;
            matrix.setScale(scale, scale);
            bitmaps[0] = Bitmap.createBitmap(poster, 0, 0, poster.getWidth(), poster.getHeight(), matrix, false);
            bitmaps[1] = poster;
        }
        return bitmaps;
    }

    protected Object doInBackground(Object params[])
    {
        return buildBitmaps(params);
    }

    protected void onPostExecute(Object result)
    {
        shareBitmaps((Bitmap[])result);
    }
}
