package com.zenvolio.app.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded image with the given radius in pixels, all four corners or only
 * those of one side (a goods cover rounded at the top sits on a square-cornered card).
 */
public class GlideTransformation extends BitmapTransformation {

    private final int radius;
    private final CornerType cornerType;

    public GlideTransformation(BitmapPool pool, int radius) {
        this(pool, radius, CornerType.ALL);
    }

    public GlideTransformation(BitmapPool pool, int radius, CornerType cornerType) {
        super(pool);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    public GlideTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
        this.cornerType = CornerType.ALL;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        float r = radius;
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        // The corners that stay square are painted over with plain rectangles.
        switch (cornerType) {
            case TOP:
                canvas.drawRect(new RectF(0, r, width, height), paint);
                break;
            case BOTTOM:
                canvas.drawRect(new RectF(0, 0, width, height - r), paint);
                break;
            case LEFT:
                canvas.drawRect(new RectF(r, 0, width, height), paint);
                break;
            case RIGHT:
                canvas.drawRect(new RectF(0, 0, width - r, height), paint);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public String getId() {
        return "com.zenvolio.app.util.glide.GlideTransformation(radius=" + radius + ", cornerType="
                + cornerType + ")";
    }
}
