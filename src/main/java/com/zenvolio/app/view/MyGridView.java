/*
 * GridView whose height grows to fit every row, ignoring the height its parent offers.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 高度随内容展开的GridView
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度按AT_MOST取一个极大值，使GridView展开显示全部内容
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);

		// Integer.MAX_VALUE >> 2 is 536870911, below the 30-bit size field of a MeasureSpec, so
		// the size does not spill into the mode bits.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
