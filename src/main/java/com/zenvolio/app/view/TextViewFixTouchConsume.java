/*
 * Emoji text view that renders HTML strings and controls what it reports from touch handling. It
 * never reports itself focusable, and when consumeTouch is on, onTouchEvent returns the consumed
 * flag instead of the superclass result.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvolio.emojilibrary.EmojiconTextView;

public class TextViewFixTouchConsume extends EmojiconTextView{
    public TextViewFixTouchConsume(Context context) {
        super(context);
    }
    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    boolean consumed;




    boolean consumeTouch = true;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consumed is cleared before super runs, so it reflects only this event. Setting
        // consumeTouch to false returns the superclass result instead.
        consumed = false;
        boolean superConsumed = super.onTouchEvent(event);
        return consumeTouch ? consumed : superConsumed;
    }

    public void setTextViewHTML(String text) {
        Spanned sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        setText(strBuilder);
    }
}
