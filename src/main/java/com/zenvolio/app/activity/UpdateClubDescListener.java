/*
 * Handles the reply to a circle description update. Failure shows a toast and leaves the screen
 * open. Success shows a toast, returns the description in a RESULT_OK intent and closes the
 * screen.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.ClubsUpdateDescResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class UpdateClubDescListener extends MyResponseListener {
    final EditClubDescActivity activity;

    UpdateClubDescListener(EditClubDescActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleUpdateDescResponse(ClubsUpdateDescResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.edit_des_fail));
        } else {
            CommonUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.edit_des_success));
            Intent i = new Intent(activity, EditCircleInfoActivity.class);
            // The returned description is read from the edit box when the reply arrives and stored
            // under the key club_desc. The caller receives it as result data.
            i.putExtra("club_desc", activity.descEdit.getText().toString());
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleUpdateDescResponse((ClubsUpdateDescResponse) o);
    }
}
