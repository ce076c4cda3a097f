package com.zenvolio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

/**
 * A text shown at most 10 lines with an "expand" label under it; the label switches between the
 * whole text and 10 lines (state 1 folded, 2 expanded, 0 short enough to need no label).
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    static final int MAX_LINES = 10;

    final TextView contentTv;
    final TextView toggleTv;
    final String expandLabel;
    final String collapseLabel;
    int state;
    private boolean measuredText;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expandLabel = context.getString(R.string.collapsible_expand);
        collapseLabel = context.getString(R.string.collapsible_collapse);
        contentTv = new TextView(context);
        contentTv.setTextColor(getResources().getColor(R.color.new_black));
        contentTv.setTextSize(15);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleTv = new TextView(context);
        toggleTv.setTextColor(getResources().getColor(R.color.blue_link_color));
        toggleTv.setVisibility(GONE);
        toggleTv.setOnClickListener(this);
        addView(toggleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        contentTv.setText(text);
        contentTv.setMaxLines(Integer.MAX_VALUE);
        toggleTv.setVisibility(GONE);
        state = 0;
        measuredText = false;
        requestLayout();
    }

    public CharSequence getText() {
        return contentTv.getText();
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        contentTv.setOnLongClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        post(new ExpandToggleTask(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measuredText) {
            measuredText = true;
            if (contentTv.getLineCount() > MAX_LINES) {
                // Folded first: ExpandToggleTask turns state 2 into 10 lines with the label.
                state = 2;
                post(new ExpandToggleTask(this));
            }
        }
    }
}
