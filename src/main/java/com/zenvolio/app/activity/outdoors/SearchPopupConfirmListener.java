/*
 * Closes filterPopupC and, when its adapter exists, passes that adapter's current selection to the
 * module fragment's filterBy so the chosen filter takes effect.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

class SearchPopupConfirmListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;

    SearchPopupConfirmListener(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        searchActivity.filterPopupC.dismiss();
        if (searchActivity.filterAdapterC != null) {
            searchActivity.moduleFragment.filterBy(searchActivity.filterAdapterC.getSelection());
        }
    }
}
