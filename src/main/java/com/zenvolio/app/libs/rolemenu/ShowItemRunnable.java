/*
 * Delayed task that flips in one menu item; the stored position is truncated to an int when the
 * task runs.
 */
package com.zenvolio.app.libs.rolemenu;

class ShowItemRunnable implements Runnable {

	final RoleMenuController outer;
	final double position;

	ShowItemRunnable(RoleMenuController outer, double position){
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void run() {
		outer.animateItemIn((int) position);
	}

}
