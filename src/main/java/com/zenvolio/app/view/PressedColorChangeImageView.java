/*
 * ImageView that darkens while pressed by swapping its color filter, and can set its height from
 * its width by a ratio read from XML attributes.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;


import com.zenvolio.app880.R;

/**
 * 按下和抬起状态切换颜色的ImageView
 */
public class PressedColorChangeImageView extends ImageView {

	/**
	 * -1 means no ratio and leaves the size that ImageView measured.
	 */
	private float ratio = -1;
	private Context context;

	public PressedColorChangeImageView(Context context) {
		super(context);
		this.context = context;
		this.setColorFilter(context.getResources().getColor(R.color.transparent));
	}

	public PressedColorChangeImageView(Context context, AttributeSet attrs) {
		// This chains to the three-argument constructor, which repeats the context and filter
		// setup. The ratio attribute is read only on this path, so other constructors leave ratio
		// at -1.
		this(context, attrs, 0);
		this.context = context;
		this.setColorFilter(context.getResources().getColor(R.color.transparent));
		readRatioAttributes(attrs);
	}

	public PressedColorChangeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.setColorFilter(context.getResources().getColor(R.color.transparent));
	}


	private void readRatioAttributes(AttributeSet attrs) {
		TypedArray a = this.context.obtainStyledAttributes(attrs, com.zenvolio.app880.R.styleable.RatioView, 0,  0);
		// A missing attribute yields -1, which onMeasure treats as no ratio.
		ratio = a.getFloat(0, -1);
		a.recycle();
	}

	//按下和抬起切换颜色滤镜
	@SuppressWarnings("deprecation")
	@Override
	protected void dispatchSetPressed(boolean pressed) {
		// Pressed applies the fifty_per_black color; release sets color 0 rather than the
		// transparent resource used in the constructors.
		if (pressed) {
			this.setColorFilter(context.getResources().getColor(R.color.fifty_per_black));
		} else {
			this.setColorFilter(0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratio != -1){
			int width = getMeasuredWidth();
			// Height is the measured width times ratio, truncated; 720 px at 0.75 gives 540 px,
			// whatever the height spec allowed.
			int height = (int) (width * ratio);
			setMeasuredDimension(width, height);
		}
	}
}
