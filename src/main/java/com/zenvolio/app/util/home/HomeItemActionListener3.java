/*
 * Click listener that runs the action of the fourth entry in a section's content list through
 * OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.OperateActionHandler;

class HomeItemActionListener3 implements View.OnClickListener {

    final ImageGridViewHolder holder;
    final BaseActivity activity;
    final HomeTypeContent typeContent;

    HomeItemActionListener3(ImageGridViewHolder holder, BaseActivity activity, HomeTypeContent typeContent) {
        this.holder = holder;
        this.activity = activity;
        this.typeContent = typeContent;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, not at construction. It must hold at least four entries
        // when the click arrives.
        OperateAction action = typeContent.getContent().get(3).getAction();
        OperateActionHandler.handleAction(activity, action);
    }

}
