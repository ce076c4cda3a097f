/*
 * Broadcast receiver for the contacts fragment that handles two actions. The toast action hides
 * the touch overlay and, when the search box is empty, shows the search hint and hides the cursor.
 * The contacts-update action applies only when its intrest_id extra equals the current role's
 * interest id, or its role_id extra equals the role's id. A missing extra reads as -1.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;

class ContactsUpdateReceiver extends BroadcastReceiver {
    final ContactsListFragment fragment;
    ContactsUpdateReceiver(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.zenvolio.app.toast".equals(intent.getAction())) {
            if (fragment.touchOverlay != null) {
                fragment.touchOverlay.setVisibility(View.GONE);
            }
            if (fragment.searchInput != null && fragment.searchBox.getText().toString().length() == 0) {
                if (fragment.searchHint != null)
                    fragment.searchHint.setVisibility(View.VISIBLE);
                fragment.searchBox.setCursorVisible(false);
            }
        } else if ("com.zenvolio.app.contactsupdate".equals(intent.getAction())
                && (intent.getLongExtra("intrest_id", -1) == AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getInterestId() || intent
                .getLongExtra("role_id", -1) == AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId())) {
            // reload now if allowed, otherwise remember that a reload is due
            if (fragment.reloadAllowed) {
                // Clearing reloadAllowed before loading means any further broadcasts only mark a
                // reload as pending.
                fragment.reloadAllowed = false;
                fragment.reloadPending = false;
                fragment.loadContacts(true);
            } else
                fragment.reloadPending = true;
        }
    }
}
