/*
 * TextureView that keeps its measured width and sets its height to that width times a ratio from
 * the RatioView attributes.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.TextureView;



/**
 * 按照比例设置宽高的TextureView
 */
public class RatioTextureView extends TextureView {

	private float ratio;

	public RatioTextureView(Context context) {
		this(context, null);
	}

	public RatioTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatioTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, com.zenvolio.app880.R.styleable.RatioView, defStyle, 0);
		// Defaults to 1, giving a square view when the attribute is absent.
		ratio = a.getFloat(0, 1);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		// Truncated product, for example 1080 px at 0.75 gives 810 px, replacing whatever height
		// the parent's spec allowed.
		int height = (int) (width * ratio);
		setMeasuredDimension(width, height);
	}

}
