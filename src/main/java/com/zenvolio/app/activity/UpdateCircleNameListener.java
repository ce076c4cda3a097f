/*
 * Handles the reply to a circle rename. On success it writes the new name to the club object and
 * the name view, shows a toast and calls returnClub.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsUpdateNameResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class UpdateCircleNameListener extends MyResponseListener {

    final EditCircleInfoActivity activity;

    final String newName;

    UpdateCircleNameListener(EditCircleInfoActivity activity, Context context, String newName) {
        super(context);
        this.activity = activity;
        this.newName = newName;
    }

    public void handleUpdateNameResponse(ClubsUpdateNameResponse response) {
        super.onResponse(response);

        // A failed reply does nothing beyond the base listener; the club and the name view keep
        // the old name and no toast is shown.
        if (response.isSuccess()) {
            activity.club.setClubName(newName);
            activity.nameView.setText(newName);
            CommonUtils.showToast(activity.getApplicationContext(), "修改成功");
            activity.returnClub();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleUpdateNameResponse((ClubsUpdateNameResponse) o);
    }
}
