/*
 * Plain role entry for the menu, holding a title, an index and a role; setRole lets the controller
 * swap in a newer role while the title stays fixed.
 */
package com.zenvolio.app.libs.rolemodel;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.libs.roles.RoleSource;

/**
 * 角色详情
 */
public class RoleItem implements RoleSource {

    private String title;
    private int index;
    private UserRole role;

    public RoleItem() {
    }

    public RoleItem(String title, int index, UserRole role) {
        this.title = title;
        this.index = index;
        this.role = role;
    }

    @Override
    public String getTitle() {
        return title;
    }

	public void setRole(UserRole role) {
		this.role = role;
	}

	@Override
    public UserRole getRole() {
        return role;
    }



}
