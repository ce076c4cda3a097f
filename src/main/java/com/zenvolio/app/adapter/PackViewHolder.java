/*
 * Holds the views of one pack row for MateInfoAdapter. These are the pack image, an emoji-capable
 * title, time, address, the author's avatar and name, a tag list, digg text and list, repost and
 * comment text, world tag and creation time. The constructor finds every view once and stores
 * itself as the row's tag, so the adapter can get it back from a recycled row.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

public class PackViewHolder {
    public final ImageView packImg;
    public final EmojiconTextView packTitle;
    public final TextView  packTime;
    public final TextView  packAddress;
    public final CircleImageView avatar;
    public final TextView  userName;
    /**
     * tagView, createTimeText and worldTagText are not final and can be reassigned after
     * construction; the other view fields are final.
     */
    public TagListView tagView;
    public final TextView diggText;
    public final LinearLayout diggList;
    public final TextView repostText;
    public final TextView commentText;
    public final View itemView;
    public TextView createTimeText;
    public TextView worldTagText;
    /**
     * Keeps the adapter passed to the constructor.
     */
    final MateInfoAdapter owner;

    public PackViewHolder(MateInfoAdapter adapter, View view)
    {
        this.owner = adapter;
        this.packImg = ((ImageView)view.findViewById(R.id.pack_img));
        this.packTitle = ((EmojiconTextView)view.findViewById(R.id.pack_title));
        this.avatar = ((CircleImageView)view.findViewById(R.id.avatar));
        this.packTime = ((TextView)view.findViewById(R.id.pack_time));
        this.packAddress = ((TextView)view.findViewById(R.id.pack_address));
        this.userName = ((TextView)view.findViewById(R.id.user_name));
        this.tagView = ((TagListView)view.findViewById(R.id.tagview));
        this.diggText = ((TextView)view.findViewById(R.id.tvDigg));
        this.diggList = ((LinearLayout)view.findViewById(R.id.llDiggList));
        this.repostText = ((TextView)view.findViewById(R.id.tvRepost));
        this.commentText = ((TextView)view.findViewById(R.id.tvComment));
        this.worldTagText = ((TextView) view.findViewById(R.id.tv_world_tag));
        this.createTimeText = ((TextView)view.findViewById(R.id.creatTimeTv));
        // Stored as the tag so that getTag on a recycled row returns this holder instead of
        // repeating the findViewById calls.
        view.setTag(this);
        this.itemView = view;
    }
}
