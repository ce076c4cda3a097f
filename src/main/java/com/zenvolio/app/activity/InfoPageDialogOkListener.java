/*
 * Closes the filter popup, resets the filter adapter's selection with true and clears the
 * ArticleFragment subtitle, then disables the given text view.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageDialogOkListener implements View.OnClickListener {

    final InfoPageActivity activity;
    final TextView textView;
    InfoPageDialogOkListener(InfoPageActivity activity,TextView textView){
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        activity.filterPopup.dismiss();
        if (activity.filterAdapter != null) {
            activity.filterAdapter.resetSelection(true);
            ((ArticleFragment) activity.currentFragment).setSubtitle(null);
        }
        // The text view is disabled even when no filter adapter exists.
        textView.setEnabled(false);
    }
}
