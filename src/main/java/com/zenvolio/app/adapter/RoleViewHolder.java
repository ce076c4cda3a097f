/*
 * Caches the avatar, relation icon, content, name and time views of one row layout, each found
 * once by id, so later binding can reuse them without further lookups.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

class RoleViewHolder {

    /**
     * The owning adapter is kept together with the views.
     */
    final FansAdapter adapter;
    CircleImageView avatar;
    ImageView relationIcon;
    EmojiconTextView contentText;
    TextView nameText;
    TextView timeText;

    public RoleViewHolder(FansAdapter adapter, View layout) {
        this.adapter = adapter;
        avatar = (CircleImageView) layout.findViewById(R.id.imageView);
        relationIcon = (ImageView) layout.findViewById(R.id.relationImg);
        contentText = (EmojiconTextView) layout.findViewById(R.id.textView);
        nameText = (TextView) layout.findViewById(R.id.textView2);
        timeText = (TextView) layout.findViewById(R.id.textView3);
    }
}
