/*
 * Holds the views of one draft row plus a reference to the owning adapter, which the row listeners
 * use to reach the draft list, fragment and activity.
 */
package com.zenvolio.app.notes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class NoteDraftViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView daysView;
    TextView timeView;
    View noImagePanel;
    final NoteDraftAdapter owner;

    public NoteDraftViewHolder(NoteDraftAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        titleView = (TextView) itemView.findViewById(R.id.titleTv);
        daysView = (TextView) itemView.findViewById(R.id.daysTv);
        timeView = (TextView) itemView.findViewById(R.id.timeTv);
        noImagePanel = itemView.findViewById(R.id.noImagePanel);

        // handle item click and long click
        itemView.setOnClickListener(new NoteDraftClickListener(this, owner));
        // Listeners are attached once per holder and look up the adapter position on each event,
        // so they stay correct when the holder is rebound to another draft.
        itemView.setOnLongClickListener(new NoteDraftLongClickListener(this, owner));
    }
}
