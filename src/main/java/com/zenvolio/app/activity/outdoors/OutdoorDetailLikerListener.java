/*
 * Opens CommonLikerActivity for the stored target id, using the intent that
 * CommonLikerActivity.newIntent builds with the detail activity as context.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.activity.CommonLikerActivity;

class OutdoorDetailLikerListener implements View.OnClickListener {

    final OutdoorDetailActivity activity;
    String targetId;

    public OutdoorDetailLikerListener(OutdoorDetailActivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(CommonLikerActivity.newIntent(activity, targetId));
    }
}
