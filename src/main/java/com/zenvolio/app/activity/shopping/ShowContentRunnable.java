package com.zenvolio.app.activity.shopping;

class ShowContentRunnable implements Runnable {
    final GoodDetailActivity activity;

    ShowContentRunnable(GoodDetailActivity gooddetailactivity) {
        activity = gooddetailactivity;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE.
        activity.newMessageView.setVisibility(0);
    }
}
