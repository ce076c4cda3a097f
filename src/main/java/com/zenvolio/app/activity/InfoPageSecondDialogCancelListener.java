/*
 * Closes the category popup and, if a category adapter exists, shows that adapter's current
 * selection as the subtitle of the current fragment, which must be an ArticleFragment.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageSecondDialogCancelListener implements View.OnClickListener {

    final InfoPageActivity activity;
    InfoPageSecondDialogCancelListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.categoryPopup.dismiss();
        if (activity.categoryAdapter != null) {
            ((ArticleFragment) activity.currentFragment)
                    .setSubtitle(activity.categoryAdapter.getSelection());
        }
    }
}
