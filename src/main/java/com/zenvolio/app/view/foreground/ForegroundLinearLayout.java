/*
 * LinearLayout that paints a Drawable over its children, keeping it in step with the view's
 * drawable state and, from Lollipop on, its touch hotspot. The foreground comes from XML
 * attributes or setForeground; a boundsDirty flag, raised on a size change or a new foreground,
 * makes draw recompute the bounds once before painting. Bounds are inset by the padding rectangle
 * when padding use is on. verifyDrawable and the drawable callback let the foreground invalidate
 * and animate on this view.
 */
package com.zenvolio.app.view.foreground;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zenvolio.app880.R;

/**
 * 带前景的LinearLayout
 */
public class ForegroundLinearLayout extends LinearLayout {

    private Drawable foreground;
    /**
     * Insets applied when usePadding is true; filled only from a nine-patch background's padding
     * in the constructor, otherwise all zero.
     */
    private final Rect foregroundPadding = new Rect();
    private boolean usePadding = false;
    /**
     * True when the foreground's bounds must be recomputed on the next draw.
     */
    private boolean boundsDirty  = false;
    private boolean foregroundFromBackground = false;

    /**
     * Instances built in code get no foreground until setForeground is called.
     */
    public ForegroundLinearLayout(Context context) {
        super(context);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyleAttr, 0);
        // attribute indices: 0 foreground drawable, 1 use nine-patch padding, 2 use background as foreground
        Drawable fd = a.getDrawable(0);
        usePadding = a.getBoolean(1, false);
        foregroundFromBackground = a.getBoolean(2, false);
        // Only when the attribute left padding off does a nine-patch background that reports
        // padding turn it on and copy that padding; if the attribute turned it on, the insets stay
        // zero.
        if (!usePadding && getBackground() instanceof NinePatchDrawable) {
            NinePatchDrawable bkg = (NinePatchDrawable) getBackground();
            if (bkg != null && bkg.getPadding(foregroundPadding)) {
                usePadding = true;
            }
        }
        Drawable bkg = getBackground();
        // Using the background as foreground takes priority over the foreground attribute; with no
        // background, the attribute drawable is used if present.
        if (foregroundFromBackground && bkg != null) {
            setForeground(bkg);
        } else if (fd != null) {
            setForeground(fd);
        }
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The foreground is drawn after super.draw so it lies on top of the background and
        // children.
        super.draw(canvas);

        if (foreground != null) {
            final Drawable foreground = this.foreground;

            if (boundsDirty) {
                boundsDirty = false;

                // Size comes from the current frame; with insets of 8 on each side, a 200 by 100
                // view gets bounds (8, 8, 192, 92).
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                if (usePadding) {
                    foreground.setBounds(foregroundPadding.left,
                            foregroundPadding.top,
                            w - foregroundPadding.right,
                            h - foregroundPadding.bottom);
                } else {
                    foreground.setBounds(0, 0, w, h);
                }
            }

            foreground.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        Drawable foreground = this.foreground;
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are recomputed lazily on the next draw rather than here.
        boundsDirty = true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onTouchEvent(MotionEvent ev) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Only the down event moves the hotspot, so it starts where the finger first touched;
            // the event is still handled by the superclass.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && foreground != null) {
                foreground.setHotspot(ev.getX(), ev.getY());
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Setting the drawable that is already the foreground does nothing.
        if (foreground != drawable) {
            if (foreground != null) {
                // The old drawable is detached so it no longer invalidates or schedules work on
                // this view.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;
            boundsDirty = true;

            if (drawable != null) {
                // Drawing is enabled while a foreground exists so draw runs; clearing the
                // foreground sets willNotDraw again.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the foreground here lets its invalidations and scheduled animation frames
        // reach this view.
        return super.verifyDrawable(who) || (who == foreground);
    }
}
