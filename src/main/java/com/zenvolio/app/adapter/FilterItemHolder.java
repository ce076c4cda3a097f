/*
 * Caches the label and container views of one filter row and registers itself as the row's tag, so
 * FilterAdapter2 can get it back when the row is recycled.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

 public class FilterItemHolder {
    final FilterAdapter2 adapter;
    public final TextView label;
    public final View rootView;
    public final RelativeLayout layout;

    public FilterItemHolder(FilterAdapter2 adapter, View rootView) {
        this.adapter = adapter;
        this.label = (TextView) rootView.findViewById(R.id.one_item);
        this.layout = (RelativeLayout) rootView.findViewById(R.id.one_item_layout);
        this.rootView = rootView;
        rootView.setTag(this);
    }
}
