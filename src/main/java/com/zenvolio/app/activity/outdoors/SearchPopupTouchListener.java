/*
 * On any touch while filterPopupC is showing, this resets its adapter's selection with false
 * rather than the true used by the clear action. It dismisses the popup and nulls the field, so
 * later null checks see no popup. It returns false so the touch still reaches the view.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class SearchPopupTouchListener implements View.OnTouchListener {

    final OutdoorSearchActivity searchActivity;

    SearchPopupTouchListener(OutdoorSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (searchActivity.filterPopupC != null && searchActivity.filterPopupC.isShowing()) {
            if (searchActivity.filterAdapterC != null) {
                searchActivity.filterAdapterC.resetSelection(false);
            }
            searchActivity.filterPopupC.dismiss();
            searchActivity.filterPopupC = null;
        }
        return false;
    }
}
