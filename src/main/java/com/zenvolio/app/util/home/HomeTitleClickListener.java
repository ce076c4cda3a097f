/*
 * Runs the action attached to a section's title through OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.OperateActionHandler;

class HomeTitleClickListener implements View.OnClickListener {
    final HomeTitleViewHolder holder;
    final BaseActivity activity;
    final HomeTypeContent typeContent;

    HomeTitleClickListener(HomeTitleViewHolder holder, BaseActivity activity, HomeTypeContent typeContent) {
        this.holder = holder;
        this.activity = activity;
        this.typeContent = typeContent;
    }

    @Override
    public void onClick(View v) {
        // The title is read at click time from the section content captured at construction.
        OperateActionHandler.handleAction(activity, typeContent.getTitle().getAction());
    }

}
