/*
 * Reset action of the outdoor filter popup: it closes the popup and, if the outdoor filter adapter
 * exists, clears its selection with resetSelection(true). It then tells the
 * ModuleContainerFragment on the given tab to filter by null. The passed TextView is disabled in
 * every case.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ModuleContainerFragment;

class ShowDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;
    final TextView textView;

    ShowDialogClickListener(MainActivity activity, int position, TextView textView) {
        this.activity = activity;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        activity.outdoorFilterPopup.dismiss();
        if (activity.outdoorFilterAdapter != null) {
            activity.outdoorFilterAdapter.resetSelection(true);
            ModuleContainerFragment realTimeActivityFragment = (ModuleContainerFragment) activity.getFragmentForTab(
                    position
            );
            realTimeActivityFragment.filterBy((String) null);
        }
        textView.setEnabled(false);
    }
}
