package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.VoiceImageView;

/**
 * Chat row of a voice message: its length, the playing image, the bubble and the unread dot.
 */
class VoiceHolder extends FeedItemHolder {
    public TextView voiceLengthView;
    public VoiceImageView voiceImageView;
    public View messageView;
    public ImageView unreadView;
}
