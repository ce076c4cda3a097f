/*
 * Refreshes the group settings screen in response to handler messages. Each message type first
 * adjusts the navigation title or the progress indicator. Every message then refreshes the member
 * adapter, shows the settings view and rewrites the all-members label from memberCount.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GroupTitleHandler extends Handler {

    private final GroupChatSettingActivity activity;

    /**
     * Sets the count title, only when memberCount is positive, and the group name from groupInfo,
     * which must already be set. Only this type also scrolls the page back to the top.
     */
    static final int UPDATE_TITLE = 1;

    /**
     * Hides progress and lowers memberCount by one before the title is rebuilt, so 12 members
     * become 11.
     */
    static final int UPDATE_WITH_REMOVE = 2;

    /**
     * Only rebuilds the title, so memberCount must already hold the new total.
     */
    static final int UPDATE_WITH_ADD = 3;

    /**
     * Only hides the progress indicator.
     */
    static final int DISS_PROGRESS = 100;

    GroupTitleHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE_TITLE:
                if (activity.memberCount > 0) {
                    activity.setNavigationTitle("详情(" + activity.memberCount + "人)");
                }
                activity.setGroupName(activity.groupInfo.channel_name);
                break;
            case UPDATE_WITH_REMOVE:
                activity.dismissProgress();
                activity.memberCount--;
                activity.setNavigationTitle("详情(" + activity.memberCount + "人)");
                break;
            case UPDATE_WITH_ADD:
                activity.setNavigationTitle("详情(" + activity.memberCount + "人)");
                break;
            case DISS_PROGRESS:
                activity.dismissProgress();
                break;
        }
        activity.memberAdapter.notifyDataSetChanged();
        activity.settingView.setVisibility(View.VISIBLE);
        activity.allMembersView.setText("全部群成员（" + String.valueOf(activity.memberCount) + "）");
        if (msg.what == UPDATE_TITLE) {
            activity.rootScroll.scrollTo(0, 0);
        }
    }
}
