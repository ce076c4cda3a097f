/*
 * Closes the category popup, resets the category adapter's selection with true and clears the
 * ArticleFragment subtitle, then disables the given text view.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageSecondDialogOkListener implements View.OnClickListener {

    final InfoPageActivity activity;
    final TextView textView;
    InfoPageSecondDialogOkListener(InfoPageActivity activity,TextView textView){
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        activity.categoryPopup.dismiss();
        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.resetSelection(true);
            ((ArticleFragment) activity.currentFragment).setSubtitle(null);
        }
        // The text view is disabled even when no category adapter exists.
        textView.setEnabled(false);
    }
}
