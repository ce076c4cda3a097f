/*
 * Touch listener that returns true for every event it receives.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event. */
class SearchTouchListener implements View.OnTouchListener {
    final ChatHistorySearchActivity searchActivity;

    SearchTouchListener(ChatHistorySearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the touch as handled, so the view's own onTouchEvent does not
        // receive it.
        return true;
    }
}
