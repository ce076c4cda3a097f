/*
 * LinearLayout that, after drawing its children, draws a white half-oval centred on its top edge
 * with an XOR transfer mode, so the oval clears the children's pixels where they overlap and
 * paints white where they do not. setRadius sizes the oval from a progress value; until it gets at
 * least 0.02 the bounds stay zero-height and nothing extra is drawn. The layer type call is gated
 * because setLayerType exists only from Honeycomb.
 */
package com.zenvolio.app.view.deboostview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvolio.app.util.ScreenUtils;

public class ArcLayout extends LinearLayout {
    private float baseRadius;
    private int radiusStep;
    private RectF arcBounds;
    private Paint paint;

    public ArcLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcLayout(Context context) {
        super(context);
        init();
    }

    @SuppressLint("NewApi")
	private void init() {
        setDrawingCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        baseRadius = ScreenUtils.dpToPx(60);
        radiusStep = ScreenUtils.dpToPx(10);
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (arcBounds.height() != 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            canvas.drawArc(arcBounds, 0.0f, 180.0f, true, paint);
            paint.setXfermode(null);
        }
    }

    public void setRadius(float progress) {
        // Oval width and height both equal radius, centred at (width/2, 0), and 0 to 180 degrees
        // is its lower half: radius 80px on a 1080px-wide view gives bounds 500..580 across and
        // -40..40 down, so 40px show. Reads getWidth, so the view must be laid out.
        int radius = (int) (baseRadius + radiusStep * progress);
        if (progress < 0.02) {
            radius = 0;
        }
        arcBounds.set(getWidth() / 2 - radius / 2, -radius / 2, getWidth() / 2 + radius / 2, radius / 2);
        invalidate();
    }
}
