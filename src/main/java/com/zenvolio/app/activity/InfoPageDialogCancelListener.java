/*
 * Closes the filter popup and, if a filter adapter exists, shows that adapter's current selection
 * as the subtitle of the current fragment, which must be an ArticleFragment.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageDialogCancelListener implements View.OnClickListener {

    final InfoPageActivity activity;
    InfoPageDialogCancelListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.filterPopup.dismiss();
        if (activity.filterAdapter != null) {
            ((ArticleFragment) activity.currentFragment)
                    .setSubtitle(activity.filterAdapter.getSelection());
        }
    }
}
