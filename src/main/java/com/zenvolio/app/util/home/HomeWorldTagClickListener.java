/*
 * Follow button for a feed item's world tag. On click it asks RoleCreator to ensure a role for the
 * item's interest and hands over a HomeFollowCallback.
 */
package com.zenvolio.app.util.home;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.RoleCreator;

class HomeWorldTagClickListener implements View.OnClickListener {
    /**
     * These package-level fields are read by HomeFollowCallback to refresh the row and reach the
     * activity.
     */
    final HomeItemViewHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter itemPresenter;

    HomeWorldTagClickListener(HomeItemViewHolder holder, BaseActivity activity, HomeItemContent content,
                              HomeAdapter itemPresenter) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
        this.itemPresenter = itemPresenter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes with the callback, which uses its on-screen position as the
        // animation start point.
        RoleCreator.ensureRole(activity, content.getIid(), new HomeFollowCallback(this, v));
    }
}
