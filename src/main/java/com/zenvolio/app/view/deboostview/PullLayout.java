/*
 * A ScrollView whose header region spans scroll offsets 0 to maxScrollOffset and is kept fixed on
 * screen by a translation equal to the scroll. Each offset there becomes a progress fraction,
 * offset divided by maxScrollOffset, which fades the six tag views and moves them toward
 * avatarCenter, sizes the ArcLayout panel's arc and blends the avatar border colour. Touch
 * handling adds a damped over-pull at the top that stretches the header, and on release either
 * springs back or animates the "t" property, whose listeners set dragging while running and store
 * a PullState at the end. maxScrollOffset and the tag positions come from one-shot global layout
 * listeners, so they are valid only after the first layout pass.
 */
package com.zenvolio.app.view.deboostview;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class PullLayout extends ScrollView {
    private ObjectAnimator animator;
    private CircleImageView avatarView;
    int baseMargin;
    /**
     * Point the tags travel toward: half the screen width minus 25dp across,
     * content_view_margin_top plus 25dp down.
     */
    private int[] avatarCenter;
    View headerView;
    View contentView;
    private ArcLayout userInfoPanel;
    List<TextView> tagViews;
    /**
     * Screen positions of the six tags, each null until its layout listener runs; a tag with no
     * position still fades but does not move.
     */
    int[] tag1Location;
    int[] tag2Location;
    int[] tag3Location;
    int[] tag4Location;
    int[] tag5Location;
    int[] tag6Location;
    /**
     * Offset where progress reaches 1, also used as the header's height; zero until the header's
     * first layout.
     */
    int maxScrollOffset;
    boolean dragging;
    PullState state;

    /**
     * While set, onTouchEvent declines every event but ACTION_DOWN; cleared at each new gesture in
     * onInterceptTouchEvent.
     */
    private boolean touchHandled;
    private int touchSlop;
    private float lastTouchY = -1;
    private float dragDistance = -1;

    private int contentMargin = -1;//content view的margin是不是第一次赋值。


    public PullLayout(Context context) {
        super(context);
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subtracts the user info panel's height and top margin, e.g. 900 - (200 + 100) = 600; the
     * panel must be laid out first.
     */
    int toScrollOffset(int offset) {
        int userInfoPanelHeight = userInfoPanel.getHeight();
        int userInfoPanelMargin = ((RelativeLayout.LayoutParams) userInfoPanel
                .getLayoutParams()).topMargin;
        return offset - (userInfoPanelHeight + userInfoPanelMargin);
    }

    private Integer blendColor(float fraction, Object evaluatedValue, Integer endValue) {
        int startValue = ((Integer) evaluatedValue).intValue();
        int startA = (startValue >> 24) & 0xFF;
        int startR = (startValue >> 16) & 0xFF;
        int startG = (startValue >> 8) & 0xFF;
        int startB = startValue & 0xFF;

        int endA = (endValue >> 24) & 0xFF;
        int endR = (endValue >> 16) & 0xFF;
        int endG = (endValue >> 8) & 0xFF;
        int endB = endValue & 0xFF;

        // Since + binds before << and << before |, this is B | A<<24 | R<<16 | G<<8 of the
        // interpolated channels; fraction 0.5 from 0x55FFFFFF to 0 gives alpha 85-42 = 43 and each
        // colour 255-127 = 128, i.e. 0x2B808080.
        return startB + (int) (fraction * (endB - startB)) | startA
                + (int) (fraction * (endA - startA)) << 24 | startR
                + (int) (fraction * (endR - startR)) << 16 | startG
                + (int) (fraction * (endG - startG)) << 8;
    }

    private void applyProgress(float progress) {
        // Margins drop to 0 only below 0.003, that is at the top or during an over-pull, where
        // progress is negative.
        if (progress < 0.003) {
            setContentMargin(0);
        } else {
            setContentMargin(baseMargin);
        }

        // Each tag fades to alpha 1-progress and moves that fraction of the way to avatarCenter:
        // at 0.5, a tag 200px left of it shifts 100px right at half opacity.
        ViewHelper.setAlpha(tagViews.get(0),1-progress);
        if(tag1Location != null) {
            ViewHelper.setTranslationX(tagViews.get(0), progress * (avatarCenter[0] - tag1Location[0]));
            ViewHelper.setTranslationY(tagViews.get(0), progress * (avatarCenter[1] - tag1Location[1]));
        }
        ViewHelper.setAlpha(tagViews.get(1),1-progress);
        if(tag2Location != null) {
            ViewHelper.setTranslationX(tagViews.get(1), progress * (avatarCenter[0] - tag2Location[0]));
            ViewHelper.setTranslationY(tagViews.get(1), progress * (avatarCenter[1] - tag2Location[1]));
        }
        ViewHelper.setAlpha(tagViews.get(2),1-progress);
        if(tag3Location != null) {
            ViewHelper.setTranslationX(tagViews.get(2), progress * (avatarCenter[0] - tag3Location[0]));
            ViewHelper.setTranslationY(tagViews.get(2), progress * (avatarCenter[1] - tag3Location[1]));
        }
        ViewHelper.setAlpha(tagViews.get(3),1-progress);
        if(tag4Location != null) {
            ViewHelper.setTranslationX(tagViews.get(3), progress * (avatarCenter[0] - tag4Location[0]));
            ViewHelper.setTranslationY(tagViews.get(3), progress * (avatarCenter[1] - tag4Location[1]));
        }
        ViewHelper.setAlpha(tagViews.get(4),1-progress);
        if(tag5Location != null) {
            ViewHelper.setTranslationX(tagViews.get(4), progress * (avatarCenter[0] - tag5Location[0]));
            ViewHelper.setTranslationY(tagViews.get(4), progress * (avatarCenter[1] - tag5Location[1]));
        }
        ViewHelper.setAlpha(tagViews.get(5),1-progress);
        if(tag6Location != null) {
            ViewHelper.setTranslationX(tagViews.get(5), progress * (avatarCenter[0] - tag6Location[0]));
            ViewHelper.setTranslationY(tagViews.get(5), progress * (avatarCenter[1] - tag6Location[1]));
        }

        // Limiting progress to 0..1 keeps each blended channel within 0..255, so none spills into
        // its neighbour.
        if (progress <= 1.0f && progress >= 0.0f) {
            avatarView.setBorderColor(blendColor(progress, Integer.valueOf(0x55FFFFFF),
                    Integer.valueOf(0)));
        }
    }

    private void applyScroll(int scrollOffset) {
        float progress = (float) scrollOffset / maxScrollOffset;
        ViewHelper.setTranslationY(headerView, scrollOffset);
        applyProgress(progress);
        userInfoPanel.setRadius(progress);
    }

    /**
     * Over-pull: the header height becomes maxScrollOffset minus the negative offset, e.g. 600 -
     * (-4) = 604.
     */
    private void stretchHeader(int scrollOffset) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = maxScrollOffset - scrollOffset;
        headerView.requestLayout();
        applyProgress((float) scrollOffset / maxScrollOffset);
    }

    private void initViews() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int dimensionPixelOffset = getResources()
                .getDimensionPixelOffset(R.dimen.content_view_margin_top);
        int dpToPx = ScreenUtils.dpToPx(25);
        avatarCenter = new int[] { screenWidth / 2 - dpToPx,
                dimensionPixelOffset + dpToPx };
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tagViews = new ArrayList<TextView>();
        tagViews.add((TextView) findViewById(R.id.tag1));
        tagViews.add((TextView) findViewById(R.id.tag2));
        tagViews.add((TextView) findViewById(R.id.tag3));
        tagViews.add((TextView) findViewById(R.id.tag4));
        tagViews.add((TextView) findViewById(R.id.tag5));
        tagViews.add((TextView) findViewById(R.id.tag6));
        tagViews.get(0).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag1LocationListener(this));
        tagViews.get(1).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag2LocationListener(this));
        tagViews.get(2).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag3LocationListener(this));
        tagViews.get(3).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag4LocationListener(this));
        tagViews.get(4).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag5LocationListener(this));
        tagViews.get(5).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutTag6LocationListener(this));
    }

    /**
     * Springs an over-pull back to 0 in 150ms unless an animation is running; the cast applies
     * before /5, so a 12.7px drag starts at (int)-12.7 / 5 = -2.
     */
    private void animateBack() {
        if (animator == null || !animator.isRunning()) {
            // "t" is animated through setT, so each frame scrolls and, while negative, restretches
            // the header.
            animator = ObjectAnimator.ofInt(this, "t", (int) -dragDistance / 5, 0);
            animator.setDuration(150L);
            animator.start();
        }
    }

     /**
      * Sets left and right margins alike and skips the relayout for a repeated value;
      * contentMargin starts at -1, so the first call always applies.
      */
     final void setContentMargin(int margin) {
        if(contentMargin != margin) {
            contentMargin = margin;
            android.widget.FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView
                    .getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            contentView.setLayoutParams(layoutParams);
            contentView.requestLayout();
        }
    }

    /**
     * state is null before any animation ends, so the first toggle runs close().
     */
    public void toggle() {
        if (isOpen())
            open();
        else
            close();
    }

    public boolean isOpen() {
        return state == PullState.Open;
    }

    /**
     * Animates the scroll to 0 in 250ms and its listener records PullState.Close; both open() and
     * close() do nothing while an animation is running.
     */
    public void open() {
        if (animator == null || !animator.isRunning()) {
            animator = ObjectAnimator.ofInt(this, "t", getScrollY(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new PullLayoutCloseAnimListener(this));
            animator.setDuration(250L);
            animator.start();
        }
    }

    /**
     * Animates the scroll to maxScrollOffset in 400ms; its listener records PullState.Open.
     */
    public void close() {
        if (animator == null || !animator.isRunning()) {
            animator = ObjectAnimator.ofInt(this, "t", getScrollY(), maxScrollOffset);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new PullLayoutOpenAnimListener(this));

            animator.setDuration(400L);
            animator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVerticalScrollBarEnabled(false);
        headerView = findViewById(R.id.rl_top);
        contentView = findViewById(R.id.ll_content);
        userInfoPanel = (ArcLayout) findViewById(R.id.userInfoPanel);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        avatarView.setBorderColor(0x55FFFFFF);
        initViews();
        headerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new PullLayoutHeaderLayoutListener(this));
    }

    /**
     * ACTION_DOWN arrives here before any child can consume it, so each gesture starts with
     * touchHandled cleared and lastTouchY set.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = false;
                dragging = true;
                lastTouchY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Below maxScrollOffset, offsets are applied while dragging or exactly at the limit;
     * otherwise, for example a fling stopping at 300 of 600, the view snaps back to
     * maxScrollOffset.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t <= maxScrollOffset) {
            if (dragging || t == maxScrollOffset)
                applyScroll(t);
            else
                scrollTo(0, maxScrollOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch during an animation is turned into ACTION_UP and the rest of that gesture is
        // ignored.
        if (animator != null && animator.isRunning()) {
            ev.setAction(MotionEvent.ACTION_UP);
            touchHandled = true;
        }
        if (touchHandled && ev.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        // in case you scroll with another finger
        if (ev.getActionIndex() != 0 && getScrollY() < maxScrollOffset) {
            ev.setAction(MotionEvent.ACTION_UP);
            touchHandled = true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                dragging = false;
            if (getScrollY() < maxScrollOffset) {
                // A release at the top after less than touchSlop of pull, upward or none, is left
                // unconsumed.
                if (getScrollY() == 0 && dragDistance < touchSlop) {
                    return false;
                }
                // A nonzero dragDistance, built while at scroll 0, springs back; zero, left by the
                // last move away from 0, runs toggle().
                if (dragDistance != 0) {
                    animateBack();
                }else{
                    toggle();
                }
                return true;
            }
            break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // At scroll 0, a downward pull shorter than touchSlop is damped to a fifth and
                // consumed: 10px gives setT(-2); longer pulls go to ScrollView.
                if (getScrollY() == 0) {
                    dragDistance = ev.getY() - lastTouchY;
                    if (0 < dragDistance && dragDistance < touchSlop) {
                        setT((int) -dragDistance / 5);// 减速
                        return true;
                    }
                } else {
                    // Away from the top the baseline follows the finger, so a pull is measured
                    // from where the top was reached.
                    dragDistance = 0;
                    lastTouchY = ev.getY();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setT(int offset) {
        scrollTo(0, offset);
        if (offset < 0)
            stretchHeader(offset);
    }

    /**
     * Hides all six tags, then shows tags[i] in the view at pos[i]; null or empty tags, or a null
     * pos, leave all of them hidden.
     */
    public void setTags(String[] tags) {
        for (int i = 0; i < tagViews.size(); i++) {
            tagViews.get(i).setVisibility(View.GONE);
        }
        if (tags != null && tags.length > 0) {
            int[] pos = InterestPrefUtils.pickIndices(tags.length, tagViews.size());
            if (pos != null) {
                for (int i = 0; i < pos.length; i++) {
                    tagViews.get(pos[i]).setVisibility(View.VISIBLE);
                    tagViews.get(pos[i]).setText(tags[i]);
                }
            }
        }

    }

}
