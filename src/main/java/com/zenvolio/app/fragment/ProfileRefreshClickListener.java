/*
 * Retry handler for the profile error panel: it hides the panel, shows the scroll layout and
 * reloads the profile with true as the last argument.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class ProfileRefreshClickListener implements View.OnClickListener {
    final ProfileFragment f;

    ProfileRefreshClickListener(ProfileFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.errorPanel.setVisibility(View.GONE);
        f.scrollLayout.setVisibility(View.VISIBLE);
        f.loadRoleProfile(f.roleId, f.nickname, true);
    }
}
