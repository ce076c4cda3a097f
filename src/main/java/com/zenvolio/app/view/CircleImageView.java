package com.zenvolio.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app880.R;

/**
 * Image view shown as a circle (avatars): the picture is clipped to the largest circle that fits,
 * with an optional ring around it, a shade while pressed and a small badge (the sex icon) at the
 * right bottom.
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private int borderColor = Color.WHITE;
    private int overlayColor;
    private Drawable rightBottomDrawable;

    public CircleImageView(Context context) {
        super(context);
        overlayColor = getResources().getColor(R.color.image_overlay);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE);
        overlayColor = a.getColor(R.styleable.CircleImageView_overlay_color,
                getResources().getColor(R.color.image_overlay));
        rightBottomDrawable = a.getDrawable(R.styleable.CircleImageView_drawable_right_bottom);
        a.recycle();
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        updatePaints();
    }

    private void updatePaints() {
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        pressedPaint.setColor(overlayColor);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        updatePaints();
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        updatePaints();
        invalidate();
    }

    /**
     * The badge drawn at the right bottom corner, at its own size.
     */
    public void setDrawableRightBottomResource(@DrawableRes int resId) {
        rightBottomDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        if (isPressed() && overlayColor != 0) {
            canvas.drawCircle(cx, cy, radius, pressedPaint);
        }
        canvas.restore();
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
        if (rightBottomDrawable != null) {
            int w = rightBottomDrawable.getIntrinsicWidth();
            int h = rightBottomDrawable.getIntrinsicHeight();
            rightBottomDrawable.setBounds(getWidth() - w, getHeight() - h, getWidth(), getHeight());
            rightBottomDrawable.draw(canvas);
        }
    }
}
