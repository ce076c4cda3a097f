/*
 * Looks up and keeps the views of one note row, so NoteAdapter.getView finds them once per
 * inflated row instead of on every bind. The constructor stores the holder as the row view's tag,
 * and getView relies on that tag to recover the holder from a recycled convertView.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;

public class NoteViewHolder {
    final NoteAdapter adapter;
    public final View itemView;
    public final TextView noteName;
    public final TextView noteInfo;
    public final TextView userName;
    public final CircleImageView avatar;
    public final ImageView packImage;
    public final TextView digg;
    public final LinearLayout diggList;
    public final TextView repost;
    public final TextView comment;
    public final TagListView tagView;
    /**
     * getView shows, hides and restyles this view per row, depending on the activity's bound id.
     */
    public TextView worldTag;

    public NoteViewHolder(NoteAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.noteName = (TextView) itemView.findViewById(R.id.note_name);
        this.noteInfo = (TextView) itemView.findViewById(R.id.note_info);
        this.userName = (TextView) itemView.findViewById(R.id.user_name);
        this.avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        this.packImage = (ImageView) itemView.findViewById(R.id.pack_img);
        this.digg = (TextView) itemView.findViewById(R.id.tvDigg);
        this.diggList = (LinearLayout) itemView.findViewById(R.id.llDiggList);
        this.repost = (TextView) itemView.findViewById(R.id.tvRepost);
        this.comment = (TextView) itemView.findViewById(R.id.tvComment);
        this.tagView = (TagListView) itemView.findViewById(R.id.tagview);
        this.worldTag = (TextView) itemView.findViewById(R.id.tv_world_tag);

        this.itemView = itemView;
        // Without this tag, the cast in getView's reuse branch would get null and every later bind
        // on that row would fail.
        itemView.setTag(this);
    }
}
