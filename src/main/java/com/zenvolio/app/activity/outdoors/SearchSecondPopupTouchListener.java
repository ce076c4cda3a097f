/*
 * On any touch while filterPopupB is showing, this resets its adapter's selection with false
 * rather than the true used by the clear action. It dismisses the popup and nulls the field, so
 * later null checks see no popup. It returns false so the touch is not consumed.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class SearchSecondPopupTouchListener implements View.OnTouchListener {

    final OutdoorSearchActivity searchActivity;

    SearchSecondPopupTouchListener(OutdoorSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (searchActivity.filterPopupB != null && searchActivity.filterPopupB.isShowing()) {
            if (searchActivity.filterAdapterB != null) {
                searchActivity.filterAdapterB.resetSelection(false);
            }
            searchActivity.filterPopupB.dismiss();
            searchActivity.filterPopupB = null;
        }
        return false;
    }
}
