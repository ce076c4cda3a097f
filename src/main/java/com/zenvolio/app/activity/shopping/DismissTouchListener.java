/*
 * Touch listener for GoodDetailActivity that closes the menu popup if it is showing. It returns
 * false so the touched view still handles the event as usual.
 */
package com.zenvolio.app.activity.shopping;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements android.view.View.OnTouchListener {
    final GoodDetailActivity activity;

    DismissTouchListener(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(activity.menuPopup != null && activity.menuPopup.isShowing())
            activity.menuPopup.dismiss();
        return false;
    }
}
