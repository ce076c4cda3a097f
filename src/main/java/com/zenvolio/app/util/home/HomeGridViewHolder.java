/*
 * View holder for a home section laid out as a single horizontal row of grid cells inside a scroll
 * view, with the section title bound through the superclass.
 */
package com.zenvolio.app.util.home;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter2;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.MyGridView;
import com.zenvolio.app.view.ScrollListenerHorizontalScrollView;
import com.zenvolio.app880.R;

public class HomeGridViewHolder extends HomeTitleViewHolder {

    public final TextView functionMore;
    public final MyGridView gridView;
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final ScrollListenerHorizontalScrollView scrollView;

    public HomeGridViewHolder(View itemView) {
        super(itemView);
        this.functionMore = (TextView)itemView.findViewById(R.id.function_more);
        this.gridView = (MyGridView)itemView.findViewById(R.id.gridView);
        this.leftArrow = (ImageView)itemView.findViewById(R.id.leftIv);
        this.rightArrow = (ImageView)itemView.findViewById(R.id.rightIv);
        this.scrollView = (ScrollListenerHorizontalScrollView)itemView.findViewById(R.id.scrollView);

        // Passes both arrow images to the scroll view, which receives them at construction.
        this.scrollView.setLeftArrow(leftArrow);
        this.scrollView.setRightArrow(rightArrow);

        // Stores the holder as the root view's tag, so code that holds only the view can retrieve
        // the holder.
        rootView.setTag(this);
    }

    /**
     * Calls bindTitle first, then builds a fresh HomeAdapter2 on every bind.
     */
    public void bind(HomeTypeContent typeContent, BaseActivity activity, DisplayMetrics displayMetrics, GlideTransformation g) {

        this.bindTitle(typeContent, activity);

        HomeAdapter2 adapter = new HomeAdapter2(activity);
        gridView.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        int itemCount = 0;
        if(typeContent.getContent() != null) {
            itemCount = typeContent.getContent().size();
            int screenWidth = displayMetrics.widthPixels;
            // Each column takes a quarter of the screen width, so a 1080px screen with 6 items
            // gives 270 * 6 = 1620px, which is wider than the screen and is scrolled sideways.
            // Setting the column count to the item count keeps everything on one row. When content
            // is null, the width and columns from the previous bind remain.
            layoutParams.width = screenWidth / 4 * itemCount;
            gridView.setLayoutParams(layoutParams);
            gridView.setNumColumns(itemCount);
        }

        gridView.setOnItemClickListener(new HomeGridItemClickListener(this, activity));

        adapter.setImageTransformation(g);
        adapter.setContent(typeContent);
    }

}
