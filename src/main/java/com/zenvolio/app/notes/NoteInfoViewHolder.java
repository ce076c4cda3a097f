/*
 * Caches the views of one published-note row, including the status label, so getView can fill them
 * without repeating the lookups.
 */
package com.zenvolio.app.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class NoteInfoViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView daysView;
    TextView timeView;
    TextView statusView;
    View noImagePanel;
    final NoteInfoAdapter adapter;

    public NoteInfoViewHolder(NoteInfoAdapter adapter, View itemView) {
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        titleView = (TextView) itemView.findViewById(R.id.titleTv);
        daysView = (TextView) itemView.findViewById(R.id.daysTv);
        timeView = (TextView) itemView.findViewById(R.id.timeTv);
        // The status view is looked up in the same layout the draft rows use.
        statusView = (TextView) itemView.findViewById(R.id.statusTv);
        noImagePanel = itemView.findViewById(R.id.noImagePanel);
    }
}
