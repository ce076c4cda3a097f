/*
 * Filters the application's roles off the main thread and passes the result back to the fragment.
 * With refresh false, the fragment rebuilds its role list and menu controller. With refresh true,
 * only the existing controller's badges are refreshed and the filtered list goes unused.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class LoadOtherRolesTask extends AsyncTask<Object, Object, List<UserRole>> {
        final SlidingMenuLeftFragment fragment;
        final boolean refresh;

        LoadOtherRolesTask(SlidingMenuLeftFragment fragment, boolean refresh) {
            this.fragment = fragment;
            this.refresh = refresh;
        }

        @Override
        protected List<UserRole> doInBackground(Object... params) {
            List<UserRole> list = AppApplication.getRoles();
            List<UserRole> otherRoles = new ArrayList<>();
            for (UserRole role : list) {
                // Roles in the company interest are left out. If the fragment detaches partway
                // through the loop, every remaining role is dropped, so the list can be partial or
                // empty.
                if (fragment.getActivity()!=null&&role.getInterestId() != CommonUtils
                        .getCompanyInterestId(fragment.getActivity())) {
                    otherRoles.add(role);
                }
            }
            return otherRoles;
        }

        @Override
        protected void onPostExecute(List<UserRole> roles) {
            onRolesLoaded(roles);
        }

    protected void onRolesLoaded(List<UserRole> roles) {
        if (roles != null) {
            if (!refresh) {
                fragment.refreshRoleList(roles);
            } else {
                if(fragment.roleAdapter != null){
                    fragment.roleAdapter.refreshBadges();
                }
            }
        }
    }
    }
