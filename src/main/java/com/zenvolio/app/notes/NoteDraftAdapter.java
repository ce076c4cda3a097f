/*
 * Shows locally saved note drafts in a RecyclerView. Each row is inflated into a
 * NoteDraftViewHolder, whose constructor attaches tap and long-press listeners. Through the
 * holder's owner field, those listeners reach this adapter's drafts list, fragment and activity.
 * bindNoteDraft fills the title, day count, last update time and cover image for a position. The
 * drafts list is shared with the delete listener, which removes entries from it directly and
 * notifies the removal.
 */
package com.zenvolio.app.notes;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.fragment.notes.DraftListFragment;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoteDraftAdapter extends RecyclerView.Adapter {
    /**
     * These fields are package-visible so the row listeners can read them through the holder's
     * owner.
     */
    BaseActivity activity;
    DraftListFragment fragment;
    ArrayList<NoteDraft> drafts;
    private LayoutInflater inflater;
    private SimpleDateFormat dateFormat;

    public NoteDraftAdapter(BaseActivity activity, DraftListFragment fragment, ArrayList<NoteDraft> drafts) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.drafts = drafts;
        this.inflater = LayoutInflater.from(activity);
        // Update times are formatted as year-month-day hours:minutes, using the default locale and
        // time zone.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newDraftViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNoteDraft((NoteDraftViewHolder) holder, position);
    }

    public void bindNoteDraft(NoteDraftViewHolder holder, int position) {
        NoteDraft noteDraft = drafts.get(position);
        // With no title, the days line gets a 4 dp bottom padding; with a title, the padding is
        // reset to 0 because recycled holders keep whatever padding was last set.
        if (TextUtils.isEmpty(noteDraft.getTitle())) {
            holder.titleView.setVisibility(View.GONE);
            holder.daysView.setPadding(0, 0, 0, ScreenUtils.dpToPx(4));
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(noteDraft.getTitle());
            holder.daysView.setPadding(0, 0, 0, 0);
        }

        // Days appear only when set and positive; for example, 3 is shown as 3 followed by the day
        // character, while null or 0 hides the line.
        if (noteDraft.getDays() != null && noteDraft.getDays() > 0) {
            holder.daysView.setVisibility(View.VISIBLE);
            holder.daysView.setText(noteDraft.getDays() + "天");
        } else {
            holder.daysView.setVisibility(View.GONE);
        }

        holder.timeView.setText(dateFormat.format(new Date(noteDraft.getUpdateTime())));

        // With no image, the image view is made invisible, which keeps its space, and the no-image
        // panel is shown.
        if (noteDraft.getImage() == null) {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.noImagePanel.setVisibility(View.VISIBLE);
        } else {
            holder.noImagePanel.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(noteDraft.getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(holder.imageView);
        }
    }

    /**
     * The view is inflated against the parent for layout params but not attached, because
     * RecyclerView adds it itself; viewType is ignored since every row shares one layout.
     */
    public NoteDraftViewHolder newDraftViewHolder(ViewGroup parent, int viewType) {
        return new NoteDraftViewHolder(this, inflater
                .inflate(R.layout.item_note_drafts_list, parent, false));
    }
}
