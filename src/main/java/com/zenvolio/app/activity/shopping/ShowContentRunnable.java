/*
 * Makes GoodDetailActivity's newMessageView visible when it runs; because it touches a view, it
 * must run on the main thread.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

class ShowContentRunnable implements Runnable {
    final GoodDetailActivity activity;

    ShowContentRunnable(GoodDetailActivity goodDetailActivity) {
        activity = goodDetailActivity;
    }

    @Override
    public void run() {
        activity.newMessageView.setVisibility(View.VISIBLE);
    }
}
