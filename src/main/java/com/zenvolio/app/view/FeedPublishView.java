/*
 * Full-screen publish menu that starts hidden and, on show, fades itself in while its three item
 * layouts grow from zero scale one after another. init inflates the layout, hides the items and
 * builds one reusable animator set per item plus the fade, so show only starts them. hide cancels
 * them and resets the items to INVISIBLE for the next show. Touches on the items go to a shared
 * FeedPublishTouchListener, and clicks on this view itself go to a FeedPublishClickListener; both
 * receive this view. bounce and onItemClickListener are package-private, so other classes in this
 * package can reach them.
 */
package com.zenvolio.app.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvolio.app880.R;

/**
 * 动弹内容发布页面的界面所在view
 */
public class FeedPublishView extends RelativeLayout {

    LinearLayout textLayout;
    LinearLayout imageLayout;
    LinearLayout videoLayout;

    /**
     * Package-private and null until setOnItemClick is called; nothing in this class reads it.
     */
    FeedPublishListener onItemClickListener;

    private ObjectAnimator alphaAnimator;

    private AnimatorSet textAnimSet;
    private AnimatorSet imageAnimSet;
    private AnimatorSet videoAnimSet;

    public FeedPublishView(Context context) {
        super(context);
        init(context);
    }

    public FeedPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedPublishView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds a 200 ms set that grows the view from scale 0 to 1 on both axes together; the
     * attached ShowViewAnimationListener receives this view and the animated item.
     */
    private AnimatorSet createScaleAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        set.play(animatorX).with(animatorY);
        set.setDuration(200);
        set.addListener(new ShowViewAnimationListener(this, view));
        return set;
    }

    private void init(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.feed_publish_bg));

        inflate(context, R.layout.include_feed_publish, this);

        // Starts gone; show makes it visible.
        setVisibility(View.GONE);

        textLayout = (LinearLayout) findViewById(R.id.feedPublishTextLL);
        imageLayout = (LinearLayout) findViewById(R.id.feedPublishImageLL);
        videoLayout = (LinearLayout) findViewById(R.id.feedPublishVideoLL);

        textLayout.setOnTouchListener(touchListener);
        imageLayout.setOnTouchListener(touchListener);
        videoLayout.setOnTouchListener(touchListener);

        // Items start INVISIBLE rather than GONE, so they keep their place in the layout while
        // they wait to be scaled in.
        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);

        textAnimSet = new AnimatorSet();
        textAnimSet.play(createScaleAnimator(textLayout));

        imageAnimSet = new AnimatorSet();
        // after(50) delays this item by 50 ms, and the video item below by 150 ms, giving text at
        // 0, image at 50 and video at 150 ms; each scale lasts 200 ms, so the last one ends at 350
        // ms.
        imageAnimSet.play(createScaleAnimator(imageLayout)).after(50);

        videoAnimSet = new AnimatorSet();
        videoAnimSet.play(createScaleAnimator(videoLayout)).after(150);

        // Fades the whole view from 30% to full opacity over 100 ms, running alongside the item
        // scales.
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1.0f);
        alphaAnimator.setDuration(100);

        setOnClickListener(new FeedPublishClickListener(this));
    }

    /**
     * Field initializers run after the superclass constructor and before the constructor body
     * calls init, so this is already set when init attaches it to the items.
     */
    private OnTouchListener touchListener = new FeedPublishTouchListener(this);

    /**
     * Plays a 300 ms linear squash on both axes through the keyframes 1.2, 0.8, 1.15 and 1.0,
     * about 100 ms per segment, ending at normal size; a new set is built on each call.
     */
    final void bounce(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.8f, 1.15f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.8f, 1.15f, 1.0f);
        set.play(animatorX).with(animatorY);
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * 显示页面
     */
    public void show() {
        // Visibility is set first so the animations run on a shown view.
        this.setVisibility(View.VISIBLE);
        textAnimSet.start();
        imageAnimSet.start();
        videoAnimSet.start();
        alphaAnimator.start();
    }

    /**
     * 隐藏页面
     */
    public void hide() {
        // Cancelling before hiding stops a half-finished show from continuing, and resetting the
        // items to INVISIBLE restores the state that show expects.
        this.textAnimSet.cancel();
        this.imageAnimSet.cancel();
        this.videoAnimSet.cancel();
        this.alphaAnimator.cancel();
        this.setVisibility(View.GONE);
        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        // Only VISIBLE counts; hide sets GONE, and INVISIBLE set by other code would also read as
        // not showing.
        return getVisibility() == VISIBLE;
    }

    public void setOnItemClick(FeedPublishListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
