/*
 * Error listener for member list page requests. After the base error handling it sets the footer
 * back to Idle, so the next time the last item is visible another page can be requested.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class MembersErrorListener2 extends MyResponseErrorListener {

    private final GroupChatMemberListActivity activity;

    MembersErrorListener2(GroupChatMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.footerView.setState(ViewState.Idle);
    }
}
