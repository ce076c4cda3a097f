/*
 * A movement method that makes ClickableSpans in a TextView react to taps. It maps each press or
 * release to a character offset, selects the span on press, fires it on release, and passes other
 * touches to Touch; on a TextViewFixTouchConsume it also sets the consumed flag.
 */
package com.zenvolio.app.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

//用来处理textview上的spannablestring点击事件
public class LinkTouchMethod extends LinkMovementMethod {
    /**
     * Shared instance, created on the first getInstance call.
     */
    static LinkTouchMethod instance;

    public static LinkTouchMethod getInstance() {
        if (instance == null)
            instance = new LinkTouchMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        boolean result = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns the touch point into layout coordinates by removing padding and adding scroll;
            // for example, x = 50 with 10 px left padding and scrollX 0 maps to 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Finds the line from y first, then the character offset nearest x within that line.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                result = true;
                if (widget instanceof TextViewFixTouchConsume) {
                    TextViewFixTouchConsume tv = (TextViewFixTouchConsume) widget;
                    tv.consumed = true;
                }
            } else {
                Selection.removeSelection(buffer);
                // A touch that misses every span clears any selection and is still given to Touch,
                // but the result stays false.
                Touch.onTouchEvent(widget, buffer, event);
            }
        } else {
            result = Touch.onTouchEvent(widget, buffer, event);
        }
        return result;
    }
}
