package com.zenvolio.app.view.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The view of one label; its {@link TagItem} travels in the view's tag.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    public TagItem getItem() {
        Object tag = getTag();
        return tag instanceof TagItem ? (TagItem) tag : null;
    }
}
