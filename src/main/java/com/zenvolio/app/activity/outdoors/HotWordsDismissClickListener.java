/*
 * Clear action for filterPopupC. It closes the popup, resets its adapter's selection and removes
 * the module fragment's filter by passing null.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;
import android.widget.TextView;

class HotWordsDismissClickListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextView clickedView;

    HotWordsDismissClickListener(OutdoorSearchActivity activity, TextView textView) {
        this.searchActivity = activity;
        this.clickedView = textView;
    }

    @Override
    public void onClick(View v) {
        searchActivity.filterPopupC.dismiss();
        if (searchActivity.filterAdapterC != null) {
            searchActivity.filterAdapterC.resetSelection(true);
            searchActivity.moduleFragment.filterBy(null);
        }
        // The clicked view is disabled whether or not the adapter existed.
        clickedView.setEnabled(false);
    }
}
