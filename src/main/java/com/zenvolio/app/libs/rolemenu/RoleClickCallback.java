/*
 * Runs after the launch animation: clicks become possible again, and the listener hears of the
 * chosen role only when that role belongs to an interest other than the current one.
 */
package com.zenvolio.app.libs.rolemenu;

import com.zenvolio.app.activity.AnimationCallback;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.libs.roles.RoleSource;

class RoleClickCallback implements AnimationCallback {

	final RoleMenuController outer;
	final RoleSource item;

	RoleClickCallback(RoleMenuController outer, RoleSource item){
		this.outer = outer;
		this.item = item;
	}

	@Override
	public void onAnimationDone() {
		outer.activity.setClickable(true);
		if (item != null
				&& item.getRole() != null
				&& outer.listener != null
				&& item.getRole().getInterestId() != AppApplication
				.getCurrentInterestId()) {// 点击当前圈子的角色切换无效
			outer.listener.onRoleSelected(
					item.getRole(), true);
		}
	}

}
