/*
 * Holds the views of a four-counter statistics row, looked up once in the constructor and exposed
 * as public fields so whatever binds this holder sets them directly; it has no bind logic of its
 * own.
 */
package com.zenvolio.app.util.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class StatsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up inside the item view by id rather than being the item view itself.
     */
    public View rootView;
    public final View onlineTimeView;
    public final View browseCountView;
    public final View saleCountView;
    public final View otherCountView;

    public final TextView onlineTimeText;
    public final TextView browseCountText;
    public final TextView saleCountText;
    public final TextView otherCountText;

    public StatsViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.item_rootView);

        // Each counter has a container view and a separate TextView; findViewById gives null for
        // an id absent from the inflated layout.
        onlineTimeView = itemView.findViewById(R.id.onlineTime);
        browseCountView = itemView.findViewById(R.id.browseCount);
        saleCountView = itemView.findViewById(R.id.saleCount);
        otherCountView = itemView.findViewById(R.id.otherCount);
        onlineTimeText = (TextView) itemView.findViewById(R.id.onlineTimeTxt);
        browseCountText = (TextView) itemView.findViewById(R.id.browseCountTxt);
        saleCountText = (TextView) itemView.findViewById(R.id.saleCountTxt);
        otherCountText = (TextView) itemView.findViewById(R.id.otherCountTxt);
    }

}
