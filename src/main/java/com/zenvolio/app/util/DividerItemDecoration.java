/*
 * RecyclerView decoration that reserves space for and draws a drawable divider below items, with
 * an optional divider above the first item and an optional one below the last. getItemOffsets and
 * onDraw make the same choice of divider for each position. Each height is the explicit height
 * given to the constructor or, when that is zero, the drawable's intrinsic height.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * All three refer to the same drawable; topDivider and lastDivider stay null unless enabled,
     * and null is how the other methods know to skip them.
     */
    private Drawable topDivider, lastDivider, divider;
    /**
     * Zero means use the drawable's intrinsic height; the four-argument constructor leaves all
     * three at zero.
     */
    private int topDividerHeight, lastDividerHeight, dividerHeight;

    public DividerItemDecoration(@NonNull Context context, @DrawableRes int drawableId, int dividerHeight, boolean showTop, boolean showLast) {
        // The delegated constructor loads the drawables first, then the explicit heights are set
        // only for the dividers that are switched on.
        this(context, drawableId, showTop, showLast);
        this.dividerHeight = dividerHeight;
        if (showTop) {
            this.topDividerHeight = dividerHeight;
        }
        if (showLast) {
            this.lastDividerHeight = dividerHeight;
        }
    }

    public DividerItemDecoration(@NonNull Context context, @DrawableRes int drawableId, boolean showTop, boolean showLast) {
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(context, drawableId);
        this.divider = drawable;
        if (showTop) {
            this.topDivider = drawable;
        }
        if (showLast) {
            this.lastDivider = drawable;
        }
    }

    private boolean isFirstItem(View view, RecyclerView recyclerView) {
        return recyclerView.getChildAdapterPosition(view) == 0;
    }

    private boolean isLastItem(View view, RecyclerView recyclerView) {
        // Compares with the adapter's current item count, so an adapter must be set before layout.
        return recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i <= childCount - 1; i++) {
            boolean isFirst = false, isLast = false;
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isFirstItem(child, parent)) {
                isFirst = true;
            }
            if (isLastItem(child, parent)) {
                isLast = true;
                if (lastDivider != null) {
                    final int top = child.getBottom() + layoutParams.bottomMargin;  //顶部 + item margin = 位置
                    int height = lastDividerHeight != 0 ? lastDividerHeight : lastDivider.getIntrinsicHeight();
                    final int bottom = top + height;
                    lastDivider.setBounds(left, top, right, bottom);
                    lastDivider.draw(c);
                }
                // The return leaves onDraw altogether; only when the last item is also the first
                // does it go on to the top divider below.
                if (!isFirst) {
                    return;
                }
            }
            //分割线
            if (!isLast && divider != null) {
                final int top = child.getBottom() + layoutParams.bottomMargin;  //顶部 + item margin = 位置
                int height = dividerHeight != 0 ? dividerHeight : divider.getIntrinsicHeight();
                final int bottom = top + height;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (topDivider != null && isFirst) {
                // The top divider fills the space above the first item's top margin that
                // getItemOffsets reserved.
                final int bottom = child.getTop() - layoutParams.topMargin;
                int height = topDividerHeight != 0 ? topDividerHeight : topDivider.getIntrinsicHeight();
                final int top = bottom - height;
                topDivider.setBounds(left, top, right, bottom);
                topDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isFirst = false;
        if (isFirstItem(view, parent)) {
            isFirst = true;
        }
        // The last item gets a bottom offset for the last divider, if enabled, and no other offset
        // unless it is also the first item.
        if (isLastItem(view, parent)) {
            if (lastDivider != null) {
                outRect.bottom = lastDividerHeight != 0 ? lastDividerHeight : lastDivider.getIntrinsicHeight();
            }
            if (!isFirst) {
                return;
            }
        }
        // Only the first item gets a top offset, and only when the top divider is enabled.
        if (topDivider != null && isFirst) {
            outRect.top = topDividerHeight != 0 ? topDividerHeight : topDivider.getIntrinsicHeight();
        }
        if (divider != null) {
            // Other items get a bottom offset for the regular divider; in a one-item list this
            // replaces the last-divider offset set above.
            outRect.bottom = dividerHeight != 0 ? dividerHeight : divider.getIntrinsicHeight();
        }
    }
}
