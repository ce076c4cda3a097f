/*
 * Holds the four views of one folder row, looked up once from the row layout so that FolderAdapter
 * can rebind them when the row is reused.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class FolderViewHolder
{
    final FolderAdapter adapter;
    ImageView coverView;
    TextView nameView;
    TextView countView;
    ImageView tickView;

    public FolderViewHolder(FolderAdapter adapter, View view) {
        this.adapter = adapter;
        // Cover, tick, name and count come from imageView, imageView2, textView and textView2 in
        // that layout.
        coverView = ((ImageView)view.findViewById(R.id.imageView));
        tickView = ((ImageView)view.findViewById(R.id.imageView2));
        nameView = ((TextView)view.findViewById(R.id.textView));
        countView = ((TextView)view.findViewById(R.id.textView2));
    }
}
