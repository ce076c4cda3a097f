/*
 * Reacts to the search-bar animation: the bar is shown when the animation starts, and only the
 * opening run (reverse false) clears the hint and, at the end, swaps the bar for the history list
 * and keyboard.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.zenvolio.app.util.CommonUtils;

class SearchAnimationListener implements Animation.AnimationListener {

    final SearchFragment owner;
    final boolean reverse;

    SearchAnimationListener(SearchFragment owner, boolean reverse) {
        this.owner = owner;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!reverse) {
            owner.inputAnimationText.setVisibility(View.GONE);
            owner.resetToolbar();
            owner.historyList.setVisibility(View.VISIBLE);
            CommonUtils.showSoftInput(owner.getActivity());
            // Restores the hint cleared at the start, so the bar shows it again the next time it
            // appears.
            owner.inputAnimationText.setHint("搜索热门活动、约伴、手记");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (!reverse) {
            owner.inputAnimationText.setHint("");
        }
        owner.inputAnimationText.setVisibility(View.VISIBLE);
    }

}
