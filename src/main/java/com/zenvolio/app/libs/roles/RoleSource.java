/*
 * What a menu entry supplies: a display title and its role.
 */
package com.zenvolio.app.libs.roles;

import com.garvarel.api.domain.UserRole;

public interface RoleSource {
	public String getTitle();
	public UserRole getRole();
}
