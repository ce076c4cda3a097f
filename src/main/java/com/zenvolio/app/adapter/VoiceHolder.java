package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.VoiceImageView;

 /**
  * View holder for a voice item: voice image, duration, unread dot and avatar.
  */
 class VoiceHolder extends FeedItemHolder {
     public VoiceImageView voiceImage;
     public TextView durationText;
     public View unreadDot;
     public ImageView avatar2;
}
