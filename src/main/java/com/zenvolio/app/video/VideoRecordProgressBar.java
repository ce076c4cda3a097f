/*
 * Draws a recording progress strip that blinks while progress is 0. progressStyle decides what
 * onDraw paints: DARK paints nothing, LIGHT paints only the indicator at the left edge, and IDLE
 * paints the secondary span, then the progress span after it, then the indicator at its end.
 * setProgress switches to IDLE for nonzero progress, and to DARK with a posted BlinkRunnable for
 * 0. onWindowVisibilityChanged restarts or stops that runnable whenever the style is not IDLE.
 */
package com.zenvolio.app.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoRecordProgressBar extends View {


    private Context context;

    /**
     * Progress and secondary progress are measured in units of max, which is 100 unless setMax
     * changes it.
     */
    private int max;
    private int progress;
    private int secondaryProgress;
    private int indicatorWidth;

    private Paint progressPaint;
    private Paint secondaryPaint;
    private Paint indicatorPaint;
    BlinkColor progressStyle = BlinkColor.DARK;

    /**
     * The pending blink runnable. It is removed before each new one is posted, so an old one is
     * dropped before a new one is queued.
     */
    BlinkRunnable refreshRunnable;

    public VideoRecordProgressBar(Context context) {
        super(context);
        max = 100;
        init(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = 100;
        init(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        max = 100;
        init(context);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel, so 0.67 dp at density 3 gives 2 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void init(Context context) {
        this.context = context;
        //初始化资源
        progressPaint = new Paint();
        secondaryPaint = new Paint();
        indicatorPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#07a2db"));
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(Color.parseColor("#4ed7ff"));
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#5fd6f9"));
        indicatorWidth = dpToPx(0.67f);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progressStyle == BlinkColor.LIGHT) {
            //画现在亮起的小块
            canvas.drawRect(0, 0, indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
        if (progressStyle == BlinkColor.IDLE) {
            // With max 100 and a 1000 px width, secondary 30 and progress 70 paint the secondary
            // span over 0 to 300, the progress span over 300 to 700, and the indicator from 700.
            int progressPixWidth = progress * getMeasuredWidth() / max;
            int secondaryProgressPixWidth = secondaryProgress * getMeasuredWidth() / max;
            canvas.drawRect(0, 0, secondaryProgressPixWidth, getMeasuredHeight(), secondaryPaint);
            canvas.drawRect(secondaryProgressPixWidth, 0, progressPixWidth, getMeasuredHeight(), progressPaint);
            canvas.drawRect(progressPixWidth, 0, progressPixWidth + indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // IDLE shows static progress, so no blinking is started or stopped here.
        if (progressStyle == BlinkColor.IDLE) {
            return;
        }
        if (visibility == VISIBLE) {
            removeCallbacks(refreshRunnable);
            refreshRunnable = new BlinkRunnable(this);
            post(refreshRunnable);
        } else {
            removeCallbacks(refreshRunnable);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        if (progress >= 0) {
            this.progress = progress;
            // Nonzero progress stops the blinking and redraws statically, while 0 restarts the
            // blinking from DARK.
            if (this.progress != 0) {
                removeCallbacks(refreshRunnable);
                progressStyle = BlinkColor.IDLE;
                invalidate();
            } else {
                removeCallbacks(refreshRunnable);
                progressStyle = BlinkColor.DARK;
                refreshRunnable = new BlinkRunnable(this);
                post(refreshRunnable);
            }
        }
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress >= 0) {
            this.secondaryProgress = secondaryProgress;
            // Re-applies the current progress so the style is checked again and the view is
            // redrawn with the new secondary span. At progress 0 the secondary span is not drawn.
            setProgress(progress);
        }
    }

    public void setSecondaryProgressColor(int color) {
        secondaryPaint.setColor(color);
    }
}
