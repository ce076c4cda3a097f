/*
 * Horizontally scrolling strip of TabView children held in container, one per HomeItemContent.
 * While measuring, the strip computes a per-tab width cap, which each TabView reads back from its
 * parent, and it fills the viewport when its width is exact. setCurrentItem notifies the listener,
 * marks the matching child selected and posts a ScrollToChildRunnable. That runnable is kept in
 * scrollRunnable, so attaching reposts it and detaching cancels it. Lifting a finger posts a
 * ScrollIdleWaiter through the handler.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.glide.GlideTransformation;

import java.util.List;

public class TabPageIndicator extends HorizontalScrollView  {

    public static class TabView extends LinearLayout {
        private HomeItemContent item;
        private int index;
        private Context context;
        private TabPageIndicator parent;

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            setGravity(Gravity.CENTER_VERTICAL);
        }

        public HomeItemContent getHic() {
            return item;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Reads tabMaxWidth from parent, so parent must be set before measuring. A value of zero
         * or less disables the cap.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-measure if we went beyond our maximum size.
            if (parent.tabMaxWidth > 0 && getMeasuredWidth() > parent.tabMaxWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(parent.tabMaxWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }
    }


    private LinearLayout container;
    private List<HomeItemContent> items;
    private OnHomeItemClickListener listener;
    private int childWidth;
    private GlideTransformation transformation;
    private int currentIndex;
    int tabMaxWidth;
    Runnable scrollRunnable;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler();


    protected TabPageIndicator() {super(null);}

    private void postScroll(){
        handler.post(new ScrollIdleWaiter(this));
    }

    public int getChildWidth() {
        return childWidth;
    }

    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }

    public GlideTransformation getTransformation() {
        return transformation;
    }

    public void setTransformation(GlideTransformation transformation) {
        this.transformation = transformation;
    }

    /**
     * Reposting the last scroll request on attach lets a selection made while detached still
     * scroll once the view is shown.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(scrollRunnable != null){
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }
    }

    /**
     * With a 1000 px width, three or more tabs cap each tab at 400 px (40%) and two tabs cap it at
     * 500 px. One tab, or an UNSPECIFIED width, sets -1, which means no cap. The cap is set before
     * super measures the children so each TabView sees it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = mode == MeasureSpec.EXACTLY;
        // Fills the viewport only for an exact width, so a few tabs stretch across it while
        // wrap-content widths keep their natural size.
        setFillViewport(lockedExpanded);

        final int count = container.getChildCount();
        if (count > 1 && (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST)) {
            if (count > 2) {
                tabMaxWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                tabMaxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            tabMaxWidth = -1;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            postScroll();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The listener receives items.get(index) before the selection changes, so index must be valid
     * for items as well as for the children. Only the matching child is selected and scrolled to.
     */
    public void setCurrentItem(final int index){
        if (listener != null) {
            listener.onItemClick(items.get(index));
        }

        currentIndex = index;
        final int tabCount = container.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = container.getChildAt(i);
            final boolean isSelected = (i == index);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToChild(index);
            }
        }
    }

    public void setEvent(OnHomeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removing the earlier runnable first means only the newest request scrolls when selections
     * change quickly.
     */
    private void scrollToChild(int index) {
        View child = container.getChildAt(index);
        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new ScrollToChildRunnable(this,child);
        post(scrollRunnable);
    }
}
