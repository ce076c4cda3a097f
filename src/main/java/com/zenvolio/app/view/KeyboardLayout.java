package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard shows (KEYBOARD_SHOW, -3) or hides
 * (KEYBOARD_HIDE, -2), judged by the layout's height shrinking or growing back.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_HIDE = -2;
    public static final int KEYBOARD_SHOW = -3;

    private OnAdvIndexChangedListener listener;
    private int fullHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(OnAdvIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > fullHeight) {
            fullHeight = h;
        }
        if (listener == null || oldh == 0) {
            return;
        }
        // A change of more than a quarter of the screen is the keyboard, not a bar.
        int threshold = fullHeight / 4;
        if (oldh - h > threshold) {
            listener.onIndexChanged(KEYBOARD_SHOW);
        } else if (h - oldh > threshold) {
            listener.onIndexChanged(KEYBOARD_HIDE);
        }
    }
}
