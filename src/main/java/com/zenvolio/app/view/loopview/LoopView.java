package com.zenvolio.app.view.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text items; the listener is told the index the wheel settles on.
 */
public class LoopView extends NumberPicker {

    private OnWheelSelectListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onWheelSelect(newVal);
                }
            }
        });
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }

    public void setListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return getValue();
    }
}
