/*
 * Handles a tap on a bottom tab by moving the selected state from the previous tab to the tapped
 * one, then notifying the listener.
 */
package com.zenvolio.app.view;

import android.view.View;

import com.zenvolio.app.util.AppStateUtil;

class TabClickListener implements View.OnClickListener{
    final TabBottomTool tabBar;

    TabClickListener(TabBottomTool tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onClick(View v) {
        TabBottomTool.TabChildView tcv = (TabBottomTool.TabChildView) v;

        // A tab whose item is visible is ignored while AppStateUtil reports the app as limited;
        // hidden items always switch.
        if (!tcv.item.isVisible() || !AppStateUtil.isLimited(tabBar.context)) {
            if (tabBar.selectedView != null) {
                tabBar.selectedView.setSelected(false);
            }
            tcv.setSelected(true);
            tabBar.selectedView = tcv;
            if (tabBar.listener != null) {
                tabBar.listener.onTabSelected(tcv);
            }
        }
    }
}
