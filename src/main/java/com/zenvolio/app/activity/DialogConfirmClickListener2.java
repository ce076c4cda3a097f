/*
 * Confirm button of the outdoor filter popup: it closes the popup and, if the filter adapter
 * exists, passes the adapter's current selection to the ModuleContainerFragment on the tab given
 * at construction.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ModuleContainerFragment;

class DialogConfirmClickListener2 implements View.OnClickListener {
    final MainActivity activity;
    final int position;

    DialogConfirmClickListener2(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.outdoorFilterPopup.dismiss();
        if (activity.outdoorFilterAdapter != null) {
            ModuleContainerFragment realTimeActivityFragment = (ModuleContainerFragment) activity.getFragmentForTab(
                    position
            );
            realTimeActivityFragment.filterBy(activity.outdoorFilterAdapter.getSelection());
        }
    }
}
