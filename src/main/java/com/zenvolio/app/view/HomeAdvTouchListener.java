/*
 * Blocks swiping on HomeAdvPager when it holds zero or one ad by consuming every touch; otherwise
 * the pager handles touches as usual.
 */
package com.zenvolio.app.view;

import android.view.MotionEvent;
import android.view.View;

class HomeAdvTouchListener implements View.OnTouchListener {

    final HomeAdvPager pager;

    HomeAdvTouchListener(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (pager.advList.size() == 0 || pager.advList.size() == 1)
            return true;
        return false;
    }
}
