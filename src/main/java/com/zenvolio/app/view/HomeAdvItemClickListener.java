/*
 * Click handler for one HomeAdvPager item: when its HomeItemContent carries an action, that action
 * goes to OperateActionHandler.handleAction with the pager's context, which must be a BaseActivity
 * or the cast throws ClassCastException.
 */
package com.zenvolio.app.view;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class HomeAdvItemClickListener implements View.OnClickListener {
    final HomeAdvPager pager;
    final HomeItemContent content;

    HomeAdvItemClickListener(HomeAdvPager pager, HomeItemContent content) {
        this.pager = pager;
        this.content = content;
    }


    @Override
    public void onClick(View v) {
        if (content.getAction() != null) {
            OperateActionHandler.handleAction((BaseActivity) pager.context, content.getAction());
        }
    }
}
