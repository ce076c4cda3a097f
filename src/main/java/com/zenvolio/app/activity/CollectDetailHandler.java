/*
 * Builds the content view of a collected item when a message arrives, choosing the widget by the
 * item's type: 1 is linked text, 2 an image, 3 a voice clip with its length, 4 a video thumbnail.
 * The message itself is not read; only the collect type matters. Each view is appended to the
 * activity's contentLayout. The image and voice views get click listeners that reach back into the
 * activity through this handler.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.LinkTouchMethod;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

class CollectDetailHandler extends Handler {

    final CollectDetailActivity activity;

    CollectDetailHandler(CollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A type outside 1 to 4 matches no case and adds nothing.
        switch (activity.collect.getType()) {
            case 1:
                EmojiconTextView tv = new EmojiconTextView(activity.getApplicationContext());
                // getDimensionPixelSize already returns pixels, so the size is set in PX units to
                // keep it from being scaled a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_medium));
                int textColor = activity.getResources().getColor(R.color.black);
                tv.setTextColor(textColor);
                // Links in the text are styled with the link color, and LinkTouchMethod makes them
                // respond to taps.
                Spanned span = EmojiUtils.formatLinks(activity.collect.getText(), R.color.blue_link_color);
                tv.setMovementMethod(LinkTouchMethod.getInstance());
                tv.setText(span);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.contentLayout.addView(tv, params);


                break;
            case 2:
                ImageView iv = new ImageView(activity.getApplicationContext());
                // size[0] is used as the width and size[1] as the height of the image's layout
                // params.
                int[] size = activity.parseImageSize(activity.collect.getImageUrl());
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(size[0], size[1]);
                // FIT_XY stretches the loaded image to exactly those bounds.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(activity)
                        .load(activity.collect.getImageUrl())
                        .into(iv);

                activity.contentLayout.addView(iv, ivParams);
                // Tapping the image opens it in the multi-image viewer.
                iv.setOnClickListener(new CollectImageClickListener(this));

                break;
            case 3:
                LinearLayout.LayoutParams voiceParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflated with a null parent, so the layout's own root params are dropped and
                // voiceParams applies instead.
                View voice = activity.mLayoutInflater.inflate(R.layout.layout_collect_voice, null);
                TextView voiceLength = (TextView) voice.findViewById(R.id.tvVoiceLength);
                // voiceView is kept on the activity so the click and completion listeners can stop
                // its animation later.
                activity.voiceView = (VoiceImageView) voice.findViewById(R.id.voice_ivImg);
                activity.voiceView.setOnClickListener(new CollectVoiceClickListener(this));
                int length = activity.collect.getVoiceLength();
                // Shows the length as 00:SS, adding a leading zero below 10, e.g. 7 gives 00:07
                // and 42 gives 00:42.
                if (length >= 10)
                    voiceLength.setText("00:" + length);
                else
                    voiceLength.setText("00:0" + length);
                activity.contentLayout.addView(voice, voiceParams);
                break;
            case 4:
                // The video thumbnail box has a fixed size of 103 × 58 dp, converted to pixels.
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(
                        ScreenUtils.dpToPx(103.0F),
                        ScreenUtils.dpToPx(58.0F));
                View video = activity.mLayoutInflater.inflate(R.layout.layout_collect_video, null);
                ImageView videoIv = (ImageView) video.findViewById(R.id.video_iv);

                // The placeholder shows until the thumbnail loads; centerCrop fills the fixed box
                // without distorting the image.
                Glide.with(activity)
                        .load(activity.collect.getVideoImageUrl())
                        .placeholder(R.drawable.default_video)
                        .centerCrop()
                        .into(videoIv);
                activity.contentLayout.addView(video, videoParams);



                break;
        }

    }

}
