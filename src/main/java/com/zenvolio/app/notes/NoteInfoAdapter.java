/*
 * Lists published notes in a BaseAdapter that reuses the draft row layout. getView inflates or
 * recycles a row, caches a NoteInfoViewHolder in the row tag, and fills the title, trip duration,
 * a status-prefixed date, a review label and a cover image. The status code decides both the date
 * prefix and whether a review label appears. Creation times use the same date pattern as the draft
 * list.
 */
package com.zenvolio.app.notes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoteInfoAdapter extends BaseAdapter {
    private BaseActivity activity;
    private ArrayList<NoteInfo> notes;
    private LayoutInflater inflater;
    private SimpleDateFormat dateFormat;

    public NoteInfoAdapter(BaseActivity activity, ArrayList<NoteInfo> notes) {
        this.activity = activity;
        this.notes = notes;
        this.inflater = LayoutInflater.from(activity);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * The holder is created once per inflated row and stored in its tag, so recycled rows skip the
     * view lookups.
     */
    private NoteInfoViewHolder getViewHolder(View contentView) {
        NoteInfoViewHolder viewHolder = (NoteInfoViewHolder) contentView.getTag();
        if (viewHolder == null) {
            viewHolder = new NoteInfoViewHolder(this, contentView);
            contentView.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * Like ArrayList.get, this throws IndexOutOfBoundsException for a position outside the list.
     */
    public NoteInfo getNoteInfo(int position) {
        return notes.get(position);
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return getNoteInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; recycled rows already carry their holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_note_drafts_list, null);
        }

        NoteInfoViewHolder viewHolder = getViewHolder(convertView);
        NoteInfo noteInfo = notes.get(position);
        // Same rule as the draft list: with no title, the title is hidden and the days line gets a
        // 4 dp bottom padding.
        if (TextUtils.isEmpty(noteInfo.getTitle())) {
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.daysView.setPadding(0, 0, 0, ScreenUtils.dpToPx(4));
        } else {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(noteInfo.getTitle());
            viewHolder.daysView.setPadding(0, 0, 0, 0);
        }

        // The trip duration appears only when it is non-null and positive.
        if (noteInfo.getTripDur() != null && noteInfo.getTripDur() > 0) {
            viewHolder.daysView.setVisibility(View.VISIBLE);
            viewHolder.daysView.setText(noteInfo.getTripDur() + "天");
        } else {
            viewHolder.daysView.setVisibility(View.GONE);
        }

        // A null creation time is formatted as 0 ms since the epoch instead of failing on
        // unboxing.
        String dateStr = dateFormat.format(new Date(noteInfo.getCreateTime() == null ? 0 : noteInfo.getCreateTime()));

        // The label is hidden first so that a recycled row keeps no stale label. Status 1 prefixes
        // the online-time label, 3 the submit-time label and 4 the review-time label, and any
        // other status leaves the bare date.
        viewHolder.statusView.setVisibility(View.GONE);
        if (noteInfo.getStatus() == 1) {
            dateStr = "上线时间：" + dateStr;
        } else if (noteInfo.getStatus() == 3) {
            dateStr = "提交时间：" + dateStr;
            // statusView is hidden above and shown only for statuses 3 and 4.
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText("等待审核");
        } else if (noteInfo.getStatus() == 4) {
            dateStr = "审核时间：" + dateStr;
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText("审核不通过");
        }

        viewHolder.timeView.setText(dateStr);

        // With no image, the image view is made invisible rather than gone, so the row keeps its
        // size, and the no-image panel is shown.
        if (noteInfo.getImage() == null) {
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            viewHolder.noImagePanel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.noImagePanel.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(noteInfo.getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(viewHolder.imageView);
        }
        return convertView;
    }
}
