/*
 * Wraps a RolesFollow with a local follow mark that starts true, so a freshly wrapped entry counts
 * as followed until setFollowed(false) is called. The wrapped object can be swapped later through
 * its setter.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.RolesFollow;

public class LocalRolesFollow {

    private boolean isFollowed = true;//关注标记
    private RolesFollow rolesFollow;

    public LocalRolesFollow(RolesFollow rolesFollow) {
        this.rolesFollow = rolesFollow;
    }

    public RolesFollow getRolesFollow() {
        return rolesFollow;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setRolesFollow(RolesFollow rolesFollow) {
        this.rolesFollow = rolesFollow;
    }
}
