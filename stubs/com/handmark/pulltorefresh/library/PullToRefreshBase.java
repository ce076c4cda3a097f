/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves: a vertical layout holding a header line and a frame with the refreshable view (and the
 * empty view that a list shows in its place). Pulling the view down while it is at its top shows
 * the header; releasing it past the threshold starts a refresh and tells the listener, until
 * onRefreshComplete. Only the members the app calls are here.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** Pulling does nothing. */
        DISABLED,
        /** Pulling down from the top refreshes. */
        PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float FRICTION = 2.0f;

    private final TextView header;
    private final T refreshableView;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean dragging;
    private float startY;
    private int pull;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        threshold = (int) (56 * density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("Pull to refresh");
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold));
        refreshableView = createRefreshableView(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its first item at the top, so a pull may start.
     */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Shows the refreshing header and tells the listener, as if the user had pulled.
     */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Starts a refresh and tells the listener; with doScroll the refreshing header scrolls into
     * view, without it the list stays where it is.
     */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setText("Refreshing...");
        if (doScroll) {
            setPull(threshold);
        }
        notifyRefresh();
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setText("Pull to refresh");
        setPull(0);
    }

    private void notifyRefresh() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    private void setPull(int value) {
        pull = Math.max(0, Math.min(value, threshold * 2));
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.height = Math.max(pull, 1);
        header.setLayoutParams(lp);
        header.setVisibility(pull > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - startY > 8 && isReadyForPull()) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch no child takes (an empty list) may still start a pull: the touch-down is taken.
        if (!dragging && mode != Mode.DISABLED && !refreshing && isReadyForPull()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startY = event.getY();
                return true;
            }
            dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - startY > 8;
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setPull((int) ((event.getY() - startY) / FRICTION));
                header.setText(pull >= threshold ? "Release to refresh" : "Pull to refresh");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pull >= threshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    header.setText("Refreshing...");
                    setPull(threshold);
                    notifyRefresh();
                } else {
                    setPull(0);
                }
                return true;
        }
        return true;
    }
}
