/*
 * Image span that vertically centres its drawable in the line: getSize reshapes the line's font
 * metrics around the drawable's height, and draw translates the canvas so the image sits midway
 * between the line's top and bottom.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        canvas.save();
        // Half of the leftover line height is added to top; for a line from 0 to 60 and a 40 px
        // drawable the image starts at y = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Line metrics centred on the drawable, shifted by a quarter of the font height
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            // Example: a 40 px drawable with a 20 px font gives top 15 and bottom 25, so ascent
            // and top become -25 and descent and bottom 15.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the drawable's right bound, which equals its width when its bounds
        // start at 0.
        return rect.right;
    }
}
