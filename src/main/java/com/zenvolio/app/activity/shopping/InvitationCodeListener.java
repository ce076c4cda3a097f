/*
 * Handles the invitation-code response for BusinessInvitationFriendActivity: after the base
 * listener processes it, a successful response puts the returned code into codeText and reveals
 * the content view.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.InvitationCodeGetResponse;
import com.zenvolio.app880.R;

class InvitationCodeListener extends MyResponseListener {

    BusinessInvitationFriendActivity activity;

    public InvitationCodeListener(BusinessInvitationFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCodeResponse((InvitationCodeGetResponse)response);
    }

    public void handleCodeResponse(InvitationCodeGetResponse response){
        // Base handling runs first, whatever the outcome.
        super.onResponse(response);
        if(response.isSuccess()){
            activity.codeText.setText(response.getRet());
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
    }
}
