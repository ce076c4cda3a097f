/*
 * One-shot layout listener that sizes PullLayout once its header is laid out: it removes itself,
 * takes the view height minus padding and the bottom bar height as the usable height, derives
 * maxScrollOffset from it, and starts the view scrolled to that offset.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.zenvolio.app880.R;

class PullLayoutHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutHeaderLayoutListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int actualHeight = layout.getHeight() - layout.getPaddingBottom() - layout.getPaddingTop()
                // 减去底部按钮bar的高度。
                - layout.getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_height);
        layout.maxScrollOffset = layout.toScrollOffset(actualHeight);
        // baseMargin must be read before setContentMargin(0) zeroes the content's left margin.
        layout.baseMargin = ((FrameLayout.LayoutParams) layout.contentView.getLayoutParams())
                .leftMargin;
        layout.setContentMargin(0);
        layout.scrollTo(0, layout.maxScrollOffset);
        layout.headerView
                .getLayoutParams().height = layout.maxScrollOffset;
        int h = layout.contentView.getHeight();
        // Content shorter than the usable height is stretched to exactly that height.
        if(h<actualHeight){
            layout.contentView.getLayoutParams().height = actualHeight+layout.contentView.getHeight() -h;
            layout.contentView.requestLayout();
        }
    }
}
