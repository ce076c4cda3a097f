/*
 * Turns a tap on a grid cell into that cell's action: the item is fetched from the grid's adapter
 * and its action is passed to OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final GridHolder holder;
    final BaseActivity activity;

    GridItemClickListener(GridHolder holder, BaseActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast requires the grid's adapter to hold HomeItemContent items.
        HomeItemContent item = (HomeItemContent) parent.getItemAtPosition(position);
        OperateActionHandler.handleAction(activity, item.getAction());

    }
}
