/*
 * ImageView whose height is its measured width times a ratio read from the RatioView attributes.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;



/**
 * 按照比例设置宽高的ImageView
 */
public class RatioImageView extends ImageView {

	private float ratio;

	public RatioImageView(Context context) {
		this(context, null);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, com.zenvolio.app880.R.styleable.RatioView, defStyle, 0);
		// Without the attribute the ratio is 1, so the view is square.
		ratio = a.getFloat(0, 1);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		// The cast truncates: 1080 px at 0.5625 gives 607 px; the parent's height spec is
		// overridden.
		int height = (int) (width * ratio);
		setMeasuredDimension(width, height);
	}

}
