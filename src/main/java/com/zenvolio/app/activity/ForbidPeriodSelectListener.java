package com.zenvolio.app.activity;

import com.zenvolio.app.view.loopview.OnWheelSelectListener;

/**
 * Stores the wheel position as the chosen period.
 */
class ForbidPeriodSelectListener implements OnWheelSelectListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidPeriodSelectListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position) {
        activity.selectedPeriod = position;
    }
}
