/*
 * Holds the views of a HomeAdapter RecyclerView row that has a root, a content view, a progress
 * bar and a text view, all found once when the holder is built.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ProgressViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    View contentView;
    View itemRootView;
    final HomeAdapter adapter;
    final ProgressBar progressBar;
    final TextView textView;

    public ProgressViewHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // A missing id leaves that field null, because findViewById returns null when nothing
        // matches.
        this.itemRootView = itemView.findViewById(R.id.item_rootView);
        this.contentView = itemView.findViewById(R.id.content);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        this.textView = (TextView) itemView.findViewById(R.id.textView);
    }
}
