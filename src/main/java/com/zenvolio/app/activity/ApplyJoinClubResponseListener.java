package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.ClubsMembersApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

/**
 * On success the apply button is switched into a disabled "applied" state.
 */
class ApplyJoinClubResponseListener extends MyResponseListener {

    final CircleInfoActivity activity;

    ApplyJoinClubResponseListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleApplyResponse(ClubsMembersApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.apply_success));
            activity.bottomText.setText("已申请");
            activity.bottomImage.setVisibility(View.GONE);
            // Disabling the action prevents duplicate applications. A failure leaves the button
            // active.
            activity.findViewById(R.id.bottom_club_action).setEnabled(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleApplyResponse((ClubsMembersApplyResponse) response);
    }
}
