/*
 * Container that never positions or measures its children: onLayout is empty and onMeasure is the
 * default, which sizes only the container itself.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 不对子控件进行布局的容器控件
 */
public class PopView extends ViewGroup {

	public PopView(Context context) {
		this(context, null);
	}

	public PopView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
