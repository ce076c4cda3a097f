/*
 * Contract for the screen that shows the role menu: it receives item views, brackets list changes,
 * and picks the listener to use after a selection.
 */
package com.zenvolio.app.libs.rolemenu;

import android.view.View;

import com.zenvolio.app.libs.roles.RoleSelectListener;
import com.zenvolio.app.libs.roles.RoleSource;

/**
 * 包含RoleMenu的界面
 */
public interface MenuHost {
    void beginUpdate();                             // 开始修改列表
    void endUpdate();                               // 结束修改列表
    void addItemView(View view);                    // 添加列表item
    RoleSelectListener selectItem(RoleSource role, RoleSelectListener selectListener, int y); // 选择列表item
}
