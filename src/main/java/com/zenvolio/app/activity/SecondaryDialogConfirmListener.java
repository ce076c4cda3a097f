/*
 * Confirm button of the shop filter popup: it closes the popup and, if the shop filter adapter
 * exists, passes the adapter's current selection to the ModuleContainerFragment on the tab given
 * at construction.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ModuleContainerFragment;

class SecondaryDialogConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;

    SecondaryDialogConfirmListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.shopFilterPopup.dismiss();
        if (activity.shopFilterAdapter != null) {
            ModuleContainerFragment realTimeActivityFragment = (ModuleContainerFragment) activity.getFragmentForTab(
                    position
            );
            realTimeActivityFragment.filterBy(activity.shopFilterAdapter.getSelection());
        }
    }
}
