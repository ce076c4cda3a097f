package com.zenvolio.app.activity;

import com.zenvolio.app.view.loopview.OnWheelSelectListener;

/**
 * Stores the wheel position as the chosen minute.
 */
class ForbidMinuteSelectListener implements OnWheelSelectListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidMinuteSelectListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position) {
        activity.selectedMinute = position;
    }
}
