/*
 * Handles a network error while a profile is loading.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ProfileErrorListener extends MyResponseErrorListener {
    final ProfileFragment owner;
    final boolean showEmptyOnFailure;

    ProfileErrorListener(ProfileFragment owner, Context context, boolean showEmptyOnFailure) {
        super(context);
        this.owner = owner;
        this.showEmptyOnFailure = showEmptyOnFailure;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        // requesting is cleared on every error, whatever showEmptyOnFailure says, just as
        // ProfileResponseListener clears it on every reply.
        owner.requesting = false;
        // With showEmptyOnFailure set, the error panel replaces the profile content and the bottom
        // bar is hidden; otherwise whatever is on screen stays.
        if (showEmptyOnFailure) {
            owner.errorPanel.setVisibility(View.VISIBLE);
            owner.scrollLayout.setVisibility(View.GONE);
            owner.bottomBar.setVisibility(View.GONE);
        }
    }
}
