/*
 * Submits a new group name from the rename input dialog. A blank or whitespace-only entry only
 * shows a toast and keeps the dialog open. Otherwise it sends a channel update with the name under
 * upsert.channel_name. The reply goes to a RenameDataHandler that carries this listener and the
 * name.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

class RenameClickListener implements View.OnClickListener {

    /**
     * Package-visible so that RenameDataHandler can reach the activity and the dialog.
     */
    final GroupChatSettingActivity activity;

    final InputDialog dialog;

    RenameClickListener(GroupChatSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JSONObject object = new JSONObject();
        try {
            object.put("cid", activity.channelId);
            JSONObject upsert = new JSONObject();
            if (dialog.getText() == null || dialog.getText().trim().length() <= 0) {
                CommonUtils.showToast(AppApplication.getAppContext(),
                        "群聊名称不允许为空");
            } else {
                // The untrimmed text is sent, so surrounding spaces stay in the name.
                String name = dialog.getText();
                upsert.put("channel_name", name);
                object.put("upsert", upsert);
                MessageService.updateChannelInfo(object, new RenameDataHandler(RenameClickListener.this, name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
