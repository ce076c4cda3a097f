/*
 * Row click listener that runs the action of the HomeItemContent captured when the holder was
 * bound.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class HomeItemClickListener implements View.OnClickListener {

    final HomeItemViewHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    HomeItemClickListener(HomeItemViewHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The content is fixed at construction, and HomeItemViewHolder.bind installs a new
        // listener on each bind, so a click always acts on the current item.
        OperateActionHandler.handleAction(activity, content.getAction());
    }

}
