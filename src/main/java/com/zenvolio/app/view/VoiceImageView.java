/*
 * Image view that animates a voice-message icon through four frames. startAnimation schedules a
 * VoiceSampleTask every 200 ms on a Timer, and stopAnimation cancels it and posts an
 * ImageResetTask through AnimationHandler 400 ms later. setType swaps the frame set and shows its
 * last frame as the idle image.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app880.R;

import java.util.Timer;

public class VoiceImageView extends ImageView{

    private Timer timer;
    int frame = 0;
    int[] iconIds = {R.drawable.msg_voice_icon0,R.drawable.msg_voice_icon1,R.drawable.msg_voice_icon2,R.drawable.msg_voice_icon3};
    Handler handler = new AnimationHandler(this);

    /**
     * Unlike the other constructors, this one doesn't set an initial frame.
     */
    public VoiceImageView(Context context) {
        super(context, null,0);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyle) {
        super( context,attrs,defStyle );
        setImageResource( iconIds[3] );
    }

    /**
     * Cancels any running timer first so only one task ticks. The first run starts immediately.
     */
    public void startAnimation(){
        if (null != timer){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new VoiceSampleTask( this ),0,200l);
    }

    /**
     * Does nothing if no timer is running, so the reset is posted only once per start.
     */
    public void stopAnimation(){
        if (null != timer){
            timer.cancel();
            timer = null;
            handler.postDelayed(new ImageResetTask(this),400);
        }
    }

    /**
     * Type 0 selects the default frames, and any other value selects the me frames.
     */
    public void setType(int type) {
        if (type == 0){
            iconIds = new int[]{R.drawable.msg_voice_icon0,R.drawable.msg_voice_icon1,R.drawable.msg_voice_icon2,R.drawable.msg_voice_icon3};
        }else{
             iconIds = new int[]{R.drawable.msg_voice_me_icon0,R.drawable.msg_voice_me_icon1,R.drawable.msg_voice_me_icon2,R.drawable.msg_voice_me_icon3};
        }
        setImageResource( iconIds[3] );
    }


}
