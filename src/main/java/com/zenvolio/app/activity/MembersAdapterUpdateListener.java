package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * Hands the member list straight to the adapter, replacing its items.
 */
class MembersAdapterUpdateListener extends MyResponseListener {

    final CircleMemberActivity activity;

    MembersAdapterUpdateListener(CircleMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleAdapterUpdate(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.adapter.setItems(response.getMembers());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAdapterUpdate((ClubsMembersResponse) response);
    }
}
