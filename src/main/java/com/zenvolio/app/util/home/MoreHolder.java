/*
 * Binds a section title and a grid of entries whose column count depends on the section type. Each
 * bind attaches a new HomeAdapter2 and a new HomeItemClickListener2.
 */
package com.zenvolio.app.util.home;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter2;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.view.MyGridView;
import com.zenvolio.app880.R;

public class MoreHolder extends HomeTitleViewHolder {

    public TextView moreText;
    public MyGridView gridView;

    public MoreHolder(View itemView) {
        super(itemView);

        moreText = (TextView) itemView.findViewById(R.id.function_more);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);

        // The root view carries this holder as its tag, so code that holds only the view can get
        // the holder back.
        rootView.setTag(this);
    }

    public void bindContent(HomeTypeContent displayItem, BaseActivity activity, DisplayMetrics metrics) {
        bindTitle(displayItem, activity);
        HomeAdapter2 adapter = new HomeAdapter2(activity);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new HomeItemClickListener2(this, activity));
        // Types 3 and 6 get three columns, and types 4, 5 and 8 get four. Any other type keeps the
        // column count the grid already had.
        if (displayItem.getType() == 3 || displayItem.getType() == 6) {
            gridView.setNumColumns(3);
        } else if (displayItem.getType() == 4 || displayItem.getType() == 5 || displayItem.getType() == 8) {
            gridView.setNumColumns(4);
        }

        adapter.setContent(displayItem);
    }



}
