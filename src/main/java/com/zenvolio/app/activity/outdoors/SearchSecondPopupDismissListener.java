/*
 * When a popup closes, this restores the navigation title to the interest name of the current user
 * role for the bound id, whatever closed the popup.
 */
package com.zenvolio.app.activity.outdoors;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class SearchSecondPopupDismissListener implements PopupWindow.OnDismissListener {

    final OutdoorSearchActivity searchActivity;

    SearchSecondPopupDismissListener(OutdoorSearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onDismiss() {
        searchActivity.setNavigationTitle(AppApplication
                .getCurrentUserRole(searchActivity.bindIid).getInterestName());
    }
}
