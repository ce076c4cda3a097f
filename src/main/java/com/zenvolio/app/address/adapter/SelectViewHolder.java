/*
 * Holds the single text view of a select-list row, found by id once when SelectListAdapter first
 * tags the view.
 */
package com.zenvolio.app.address.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class SelectViewHolder {
    private final SelectListAdapter adapter;
    TextView textView;

    public SelectViewHolder(SelectListAdapter adapter, View view) {
        this.adapter = adapter;
        textView = view.findViewById(R.id.textView);
    }
}
