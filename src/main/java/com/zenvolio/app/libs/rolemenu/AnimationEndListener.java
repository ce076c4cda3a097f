/*
 * Clears a menu item's flip animation when it ends. For the item that closes the animated
 * sequence, it also enables the items, refreshes their badges and frees the drawer.
 */
package com.zenvolio.app.libs.rolemenu;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final RoleMenuController outer;
	final View view;
	final int index;

	AnimationEndListener(RoleMenuController outer, View view, int index){
		this.outer = outer;
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		// The sequence ends at the last item or at the seventh: with 10 items, both index 6 and
		// index 9 trigger the update.
		double size = outer.items.size() > 7 ? 7 : outer.items.size();
		if (index == outer.items.size() - 1
				|| index == size - 1) {
			// End of the line. Let's update the state
			outer.updateItems(true);

			if(outer.activity != null){
				outer.activity.setDrawerBusy(false);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
