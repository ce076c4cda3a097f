/*
 * Retry handler for the role profile screen. It hides the error page, shows the content panel
 * again and reloads the profile with the fragment's stored roleId and nickname.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {

    final RoleProfileFragment fragment;

    RetryLoadClickListener(RoleProfileFragment roleProfileFragment) {
        super();
        fragment = roleProfileFragment;
    }

    public void onClick(View view) {
        fragment.errorPage.setVisibility(View.GONE);
        fragment.contentPanel.setVisibility(View.VISIBLE);
        fragment.loadProfile(fragment.roleId, fragment.nickname, true);
    }
}
