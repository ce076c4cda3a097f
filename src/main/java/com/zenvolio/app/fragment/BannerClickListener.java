/*
 * Hides the comment-notification row in the fragment's banner header whenever this listener, set
 * on the header in onCreateView, receives a click.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final MateListFragment fragment;

    BannerClickListener(MateListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bannerHeaderView.setllCommentNofityVisible(false);
    }
}
