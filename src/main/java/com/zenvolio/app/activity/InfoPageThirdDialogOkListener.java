/*
 * Closes the area popup, resets the area adapter's selection with true and clears the
 * ArticleFragment subtitle, then disables the given text view.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageThirdDialogOkListener implements View.OnClickListener {

    final InfoPageActivity activity;
    final TextView textView;
    InfoPageThirdDialogOkListener(InfoPageActivity activity,TextView textView){
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        activity.areaPopup.dismiss();
        if (activity.areaAdapter != null) {
            activity.areaAdapter.resetSelection(true);
            ((ArticleFragment) activity.currentFragment).setSubtitle(null);
        }
        // The text view is disabled even when no area adapter exists.
        textView.setEnabled(false);
    }
}
