/*
 * Reset action of the shop filter popup: it closes the popup and, if the shop filter adapter
 * exists, clears its selection with resetSelection(true). It then tells the
 * ModuleContainerFragment on the given tab to filter by null. The passed TextView is disabled in
 * every case.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ModuleContainerFragment;

class SecondaryDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;
    final TextView textView;

    SecondaryDialogClickListener(MainActivity activity, int position, TextView textView) {
        this.activity = activity;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        activity.shopFilterPopup.dismiss();
        if (activity.shopFilterAdapter != null) {
            activity.shopFilterAdapter.resetSelection(true);
            ModuleContainerFragment realTimeActivityFragment = (ModuleContainerFragment) activity.getFragmentForTab(
                    position
            );
            realTimeActivityFragment.filterBy((String) null);
        }
        textView.setEnabled(false);
    }
}
