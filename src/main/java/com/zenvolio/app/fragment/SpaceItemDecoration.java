/*
 * Gives each RecyclerView item a right offset of spacing pixels and no bottom offset, leaving left
 * and top unset; with a spacing of 8, each item gets 8 pixels after its right edge.
 */
package com.zenvolio.app.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    final SearchFragment outer;

    public SpaceItemDecoration(SearchFragment outer, int space) {
        this.outer = outer;
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.bottom = 0;
    }
}
