/*
 * Reports how a member deletion ended. Message what 1 shows a success toast, hides the progress,
 * sets RESULT_OK and closes the activity. Message what 2 shows a failure toast and hides the
 * progress, but leaves the screen open so the user can stay on it.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zenvolio.app.util.CommonUtils;

class GroupChatMemberDeleteHandler extends Handler {
    final GroupChatMemberDeleteActivity activity;

    GroupChatMemberDeleteHandler(GroupChatMemberDeleteActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value falls through the switch and is ignored.
        switch(msg.what) {
            case 1:
                CommonUtils.showToast(this.activity, "删除成功");
                this.activity.dismissProgress();
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                break;
            case 2:
                CommonUtils.showToast(this.activity, "删除失败");
                this.activity.dismissProgress();
        }

    }
}
