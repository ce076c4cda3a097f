/*
 * Shows a home section as a two-column grid. Each bind creates a new HomeAdapter2 and routes taps
 * to GridItemClickListener. When the item is non-null, it also fills the adapter and the section
 * title.
 */
package com.zenvolio.app.util.home;

import android.view.View;
import android.widget.GridView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter2;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app880.R;

public class GridHolder extends HomeTitleViewHolder {

    public GridView gridView;

    public GridHolder(View itemView) {
        super(itemView);

        gridView = (GridView) itemView.findViewById(R.id.gridView);
    }

    public void bindContent(HomeTypeContent displayItem, BaseActivity activity) {
        gridView.setNumColumns(2);
        HomeAdapter2 adapter = new HomeAdapter2(activity);
        gridView.setAdapter(adapter);

        // A null item leaves the grid with an empty new adapter and the title as it was.
        if (displayItem!=null){
            bindTitle(displayItem, activity);
            adapter.setContent(displayItem);
        }

        gridView.setOnItemClickListener(new GridItemClickListener(this, activity));
    }

}
