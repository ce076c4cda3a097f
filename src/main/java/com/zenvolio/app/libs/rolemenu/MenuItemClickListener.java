/*
 * Forwards a click on a menu item view to the controller, along with the item at the stored index,
 * which is read from the list at click time.
 */
package com.zenvolio.app.libs.rolemenu;

import android.view.View;

import com.zenvolio.app.libs.roles.RoleSource;

class MenuItemClickListener implements View.OnClickListener {

	final RoleMenuController outer ;
	final int index;

	MenuItemClickListener(RoleMenuController outer, int index){
		this.outer = outer;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		outer.onItemClicked((RoleSource) outer.items.get(index), view);
	}

}
