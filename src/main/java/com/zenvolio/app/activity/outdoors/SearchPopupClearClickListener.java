/*
 * Closes filterPopupB and, when its adapter exists, applies that adapter's current selection as
 * the module fragment's filter; the popup is closed either way.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

class SearchPopupClearClickListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;

    SearchPopupClearClickListener(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        searchActivity.filterPopupB.dismiss();
        if (searchActivity.filterAdapterB != null) {
            searchActivity.moduleFragment.filterBy(searchActivity.filterAdapterB.getSelection());
        }
    }
}
