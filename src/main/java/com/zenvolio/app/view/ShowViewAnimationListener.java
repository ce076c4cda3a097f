/*
 * Reveals a FeedPublishView option during its entry animation: the view becomes visible when the
 * animation starts, and once it ends, FeedPublishView.bounce runs on it.
 */
package com.zenvolio.app.view;

import android.animation.Animator;
import android.view.View;

class ShowViewAnimationListener extends PublishAnimatorListener {
    final FeedPublishView publishView;
    final View target;

    ShowViewAnimationListener(FeedPublishView publishView, View target) {
        super(publishView);
        this.publishView = publishView;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        publishView.bounce(target);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.setVisibility(View.VISIBLE);
    }
}
