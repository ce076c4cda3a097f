package com.zenvolio.app.view.label;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows labels left to right, wrapping to a new line when a label no longer fits. In delete mode
 * (the rows of a list, which rebuild their labels on each bind) the labels are plain and leave taps
 * to the row; otherwise a tap goes to the {@link TagClickListener}.
 */
public class TagListView extends ViewGroup implements View.OnClickListener {

    private final List<TagItem> tags = new ArrayList<>();
    private TagClickListener onTagClickListener;
    private boolean deleteMode;
    private int spacing;

    public TagListView(Context context) {
        super(context);
        init();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(TagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(!deleteMode);
        }
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<? extends TagItem> items) {
        clearTags();
        if (items != null) {
            for (TagItem item : items) {
                addTag(item);
            }
        }
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void addTag(TagItem item) {
        tags.add(item);
        TagView view = new TagView(getContext());
        view.setText(item.getTitle());
        view.setTag(item);
        if (item.getTextSize() > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        }
        if (item.getTextColor() != 0) {
            view.setTextColor(item.getTextColor());
        }
        if (item.getBackgroundResId() != 0) {
            view.setBackgroundResource(item.getBackgroundResId());
        } else if (item.getBackgroundColor() != 0) {
            view.setBackgroundColor(item.getBackgroundColor());
        }
        view.setPadding(item.getHorizontalPadding(), item.getVerticalPadding(),
                item.getHorizontalPadding(), item.getVerticalPadding());
        view.setSelected(item.isChecked());
        if (deleteMode) {
            view.setClickable(false);
        } else {
            view.setOnClickListener(this);
        }
        addView(view);
    }

    @Override
    public void onClick(View v) {
        if (!deleteMode && v instanceof TagView && onTagClickListener != null) {
            onTagClickListener.onTagClick((TagView) v, ((TagView) v).getItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
