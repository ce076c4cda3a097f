package com.zenvolio.app.util;

import com.garvarel.api.domain.UserRole;

import java.util.List;

/**
 * Receives the result of RoleCreator.ensureRole. rolesList is non-null only after a successful
 * creation.
 */
public interface RoleCallback {

    /**
     *
     * @param errorCode 0：已有角色 或 新建角色成功；1：新建角色失败
     */
    void onResult(int errorCode, List<UserRole> rolesList);

}
