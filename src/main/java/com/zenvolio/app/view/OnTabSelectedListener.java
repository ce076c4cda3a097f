/*
 * Callback that TabClickListener calls with the newly selected tab view.
 */
package com.zenvolio.app.view;

public interface OnTabSelectedListener {

    void onTabSelected(TabBottomTool.TabChildView tcv);
}
