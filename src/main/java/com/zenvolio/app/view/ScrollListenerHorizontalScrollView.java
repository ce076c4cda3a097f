/*
 * Horizontal scroller that keeps two optional arrow images in step with its scroll position: the
 * left arrow shows unless scrolled to the start, the right one unless at the end. updateArrows
 * runs after every scroll change and is package-private, so the global layout listener registered
 * at construction, which receives this view, can reach it too.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ScrollListenerHorizontalScrollView extends
        HorizontalScrollView {
    //左箭头视图
    private ImageView leftArrow;
    //右箭头视图
    private ImageView rightArrow;

    public ScrollListenerHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListenerHorizontalScrollView(Context context,
                                              AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        addLayoutListener();
    }

    /**
     * 添加布局监听器
     */
    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollLayoutListener(this));
    }

    /**
     * 更新箭头图标
     */
    final void updateArrows() {
        // Arrows.
        if (isAtStart()) {
            // Each arrow is null-checked, so this runs harmlessly before setLeftArrow or
            // setRightArrow is called.
            if (leftArrow != null && leftArrow.getVisibility() != View.GONE) {
                leftArrow.setVisibility(View.GONE);
            }
        } else {
            if (leftArrow != null && leftArrow.getVisibility() != View.VISIBLE) {
                leftArrow.setVisibility(View.VISIBLE);
            }
        }
        if (isAtEnd()) {
            if (rightArrow != null && rightArrow.getVisibility() != View.GONE) {
                rightArrow.setVisibility(View.GONE);
            }
        } else {
            if (rightArrow != null && rightArrow.getVisibility() != View.VISIBLE) {
                rightArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否已经滑动到最开始
     *
     * @return true表示已经到最开始
     */
    protected boolean isAtStart() {
        return getScrollX() == 0;
    }

    /**
     * 是否已经滑动到最结尾
     *
     * @return true表示已经到最结尾
     */
    protected boolean isAtEnd() {
        // A range of exactly 0 reads as not at the end; a negative range, from a child narrower
        // than this view, reads as at the end, since scrollX 0 is at least any negative range.
        return getScrollRange() == 0 ? false : getScrollX() >= getScrollRange();
    }

    /**
     * 滑动范围
     *
     * @return 可滑动的最大距离，没有子控件时为0
     */
    protected int getScrollRange() {
        View child = getChildAt(0);
        // A 1500 px wide child in a 1080 px view gives 420, the largest scrollX; only the first
        // child counts.
        return child != null ? child.getWidth() - getWidth() : 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the base class records the new offset, so getScrollX inside updateArrows sees
        // it.
        updateArrows();
    }

    public void setLeftArrow(ImageView leftArrow) {
        this.leftArrow = leftArrow;
    }

    public void setRightArrow(ImageView rightArrow) {
        this.rightArrow = rightArrow;
    }
}
