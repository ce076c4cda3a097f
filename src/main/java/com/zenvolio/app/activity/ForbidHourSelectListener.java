package com.zenvolio.app.activity;

import com.zenvolio.app.view.loopview.OnWheelSelectListener;

/**
 * Stores the wheel position as the chosen hour.
 */
class ForbidHourSelectListener implements OnWheelSelectListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidHourSelectListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position) {
        activity.selectedHour = position;
    }
}
