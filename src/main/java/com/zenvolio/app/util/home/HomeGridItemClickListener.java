/*
 * Item click handler for the home grid. It reads the clicked HomeItemContent from the adapter and
 * passes its action to OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class HomeGridItemClickListener implements AdapterView.OnItemClickListener {
    final HomeGridViewHolder holder;
    final BaseActivity activity;


    HomeGridItemClickListener(HomeGridViewHolder holder, BaseActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the grid's adapter returns HomeItemContent objects from
        // getItemAtPosition.
        HomeItemContent itemContent = (HomeItemContent) parent.getItemAtPosition(position);
        OperateActionHandler.handleAction(activity, itemContent.getAction());
    }
}
