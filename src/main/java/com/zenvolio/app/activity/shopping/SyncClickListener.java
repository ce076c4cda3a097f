package com.zenvolio.app.activity.shopping;

import android.view.View;

/**
 * Toggles whether the goods comment is posted anonymously; the submit listener reads the view's
 * selected state.
 */
class SyncClickListener implements View.OnClickListener {
    final OrderCommentActivity activity;

    SyncClickListener(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
