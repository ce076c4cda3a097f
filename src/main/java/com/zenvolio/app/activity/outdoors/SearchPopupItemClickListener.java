/*
 * Clear action for filterPopupB. It closes the popup, resets its adapter's selection and removes
 * the module fragment's filter by passing null. It then disables the clicked text view whether or
 * not the adapter existed.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class SearchPopupItemClickListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextView clickedView;

    SearchPopupItemClickListener(OutdoorSearchActivity activity, TextView textView) {
        this.searchActivity = activity;
        this.clickedView = textView;
    }

    @Override
    public void onClick(View v) {
        searchActivity.filterPopupB.dismiss();
        if (searchActivity.filterAdapterB != null) {
            searchActivity.filterAdapterB.resetSelection(true);
            searchActivity.moduleFragment.filterBy(null);
        }
        clickedView.setEnabled(false);
    }
}
