/*
 * Closes the area popup and, if an area adapter exists, shows that adapter's current selection as
 * the subtitle of the current fragment, which must be an ArticleFragment.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.fragment.ArticleFragment;

class InfoPageThirdDialogCancelListener implements View.OnClickListener {

    final InfoPageActivity activity;
    InfoPageThirdDialogCancelListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.areaPopup.dismiss();
        if (activity.areaAdapter != null) {
            ((ArticleFragment) activity.currentFragment)
                    .setSubtitle(activity.areaAdapter.getSelection());
        }
    }
}
