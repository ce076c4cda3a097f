/*
 * ImageView forced to be square, with its height set equal to the width it measured.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 长宽相等的ImageView
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SquareImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = getMeasuredWidth();
        // The height spec is overridden: a 320 px measured width gives 320 by 320, even if the
        // parent offered less height.
        setMeasuredDimension(size, size);
    }
}
