/*
 * Adds spacing around the rows of the shop grid. It uses full spacing up to the adapter's footer
 * index, or everywhere when there is no footer (-1), and half spacing after it.
 */
package com.zenvolio.app.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    final HomeShopFragment fragment;

    public SpacingItemDecoration(HomeShopFragment homeShopFragment, int spacing) {
        this.fragment=homeShopFragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Position 0 gets no offset. For spacing 20, rows up to the footer get top 20 and sides
        // 10; rows after it get top 10 and sides 5.
        if (position != 0) {
            if(fragment.shopAdapter.getFooterIndex() == -1 || fragment.shopAdapter.getFooterIndex() >= position){
                outRect.top = spacing;
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }else{
                outRect.top = spacing/2;
                outRect.left = spacing/4;
                outRect.right = spacing/4;
            }
        }
    }
}
