/*
 * Reacts to the socket reply for kicking a member out of a group channel, working through the
 * listener's adapter to reach the settings activity's member list and uiHandler.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.LogHelper;

class KickResponseHandler implements OnDataHandler {

    final MemberClickListener clickListener;
    KickResponseHandler(MemberClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        LogHelper.log("kickChannel", message.getBodyJson().toString());
        // optInt gives 0 for a missing code, so only an explicit 200 removes the member and sends
        // UPDATE_WITH_REMOVE. Any other reply only sends DISS_PROGRESS to end the progress
        // display.
        if (message.getBodyJson().optInt("code") == 200) {
            clickListener.adapter.activity.members.remove(clickListener.member);
            android.os.Message m = new android.os.Message();
            m.what = GroupTitleHandler.UPDATE_WITH_REMOVE;
            clickListener.adapter.activity.uiHandler.sendMessage(m);
        } else {
            clickListener.adapter.activity.uiHandler.sendEmptyMessage(GroupTitleHandler.DISS_PROGRESS);
        }
    }
}
