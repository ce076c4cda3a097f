/*
 * Callback told which role was chosen and whether the drawer chose it.
 */
package com.zenvolio.app.libs.roles;

import com.garvarel.api.domain.UserRole;

public interface RoleSelectListener {
	public void onRoleSelected(UserRole role, boolean fromDrawer);
}
