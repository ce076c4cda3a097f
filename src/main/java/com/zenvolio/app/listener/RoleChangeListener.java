package com.zenvolio.app.listener;

/**
 * Told when the stored data of a role's conversations changed.
 */
public interface RoleChangeListener {
    void onRoleChanged(long roleId);
}
