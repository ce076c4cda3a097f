package com.zenvolio.app.activity;

import com.zenvolio.app.view.OnTabSelectedListener;
import com.zenvolio.app.view.TabBottomTool;

/**
 * A tap on a tab of the main screen shows that tab's fragment.
 */
class MainTabSelectedListener implements OnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabBottomTool.TabChildView tcv) {
        activity.selectTab(((TabBottomTool) tcv.getParent()).indexOfChild(tcv));
    }
}
