/*
 * Receives two broadcast actions for the chat screen. A live-video action becomes a card message
 * sent through the activity. A club notice update shows the notice red dot. The video action is
 * handled only when its current_time_flag extra equals the activity's lastActivityTime, so a
 * broadcast carrying any other flag is ignored.
 */
package com.zenvolio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.util.TimeFormat;

import org.json.JSONException;
import org.json.JSONObject;

class ChatBroadcastReceiver extends BroadcastReceiver {
    final ChatActivity activity;

    ChatBroadcastReceiver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.zenvolio.app.ChatActivity.VIDEO_LIVE".equals(action)) {
            // A missing flag reads as -1, which only matches if lastActivityTime is also -1.
            if (this.activity.lastActivityTime == intent.getLongExtra("current_time_flag", -1)) {
                String roomNo = intent.getStringExtra("video_live_room_number");
                String title = intent.getStringExtra("extra_title");
                String imgUrl = intent.getStringExtra("extra_image_url");
                // If the broadcast has no extra_time, the card shows the current time instead.
                Long startTime = Long.valueOf(intent.getLongExtra("extra_time", System.currentTimeMillis()));
                CommonCard card = new CommonCard();
                card.setCardType(3);
                card.setCardTitle(title);
                card.setCardDescr("时间: " + TimeFormat.formatDateTime(startTime.longValue()));
                card.setCardImage(imgUrl);
                JSONObject cardJson = new JSONObject();
                try {
                    // If the put fails, the error is only printed, and the click data becomes an
                    // empty JSON object.
                    cardJson.put("roomNo", roomNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                card.setCardClick(cardJson.toString());
                MessageBody messageBody = new MessageBody();
                messageBody.cardString = card;
                messageBody.type = 12;
                // The card goes out through the activity's normal sendMessage path, as body type
                // 12 with the card attached.
                this.activity.sendMessage(messageBody);
            }
        } else if ("com.zenvolio.app.ChatActivity.CLUB_NOTICE_UPDATE".equals(action) && this.activity.noticeRedDot != null) {
            this.activity.noticeRedDot.setVisibility(View.VISIBLE);
        }
    }
}
