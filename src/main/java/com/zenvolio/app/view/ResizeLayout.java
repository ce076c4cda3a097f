package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that reports its size changes (the soft keyboard opening or closing) as
 * (width, height, old width, old height).
 */
public class ResizeLayout extends RelativeLayout {

    private OnScrollChangedListener listener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0) {
            listener.onScrollChanged(w, h, oldw, oldh);
        }
    }
}
