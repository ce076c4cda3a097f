package com.zenvolio.app.view.dialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.CommonUtils;

/**
 * Builds the poster off the main thread and shares it as an image with a thumbnail.
 */
class ScaledBitmapShareTask extends AsyncTask<Object, Object, Object> {
    final CardShareDialog dialog;
    final int shareType;

    ScaledBitmapShareTask(CardShareDialog cardsharedialog, int i)
    {
        super();
        dialog = cardsharedialog;
        shareType = i;
    }

    protected void shareBitmaps(Bitmap abitmap[])
    {
        super.onPostExecute(abitmap);
        // The progress indicator is dismissed whether or not sharing goes ahead.
        dialog.activity.dismissProgress();
        // Both slots must be filled; buildBitmaps leaves them null when no poster was created.
        if (abitmap == null || abitmap[1] == null || abitmap[0] == null)
        {
            CommonUtils.showToast(dialog.activity, "\u5206\u4EAB\u5931\u8D25");
            return;
        } else
        {
            WeixinShareHelper.getInstance().shareImage(abitmap[0], abitmap[1], shareType);
            return;
        }
    }

    /**
     * Returns a two-slot array that is never null but holds nulls when the poster is missing.
     */
    protected Bitmap[] buildBitmaps(Object aobj[])
    {
        Bitmap abitmap[];
        Bitmap bitmap;
        abitmap = new Bitmap[2];
        bitmap = dialog.createPosterBitmap();
        if (bitmap != null)
        {
            // index 0 holds the scaled-down thumbnail, index 1 the full poster
            Matrix matrix = new Matrix();
            // A scale of 0.4 turns a 1000 x 1500 poster into a 400 x 600 thumbnail.
            float f = 0.4F;
            matrix.setScale(f, f);
            abitmap[0] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            abitmap[1] = bitmap;
        }
        return abitmap;
    }

    protected Object doInBackground(Object aobj[])
    {
        return buildBitmaps(aobj);
    }

    protected void onPostExecute(Object obj)
    {
        shareBitmaps((Bitmap[])obj);
    }
}
