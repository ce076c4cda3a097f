/*
 * Caches the child views of one item_fans_list row so FansListAdapter.getView can rebind it
 * without repeated lookups. The constructor does every findViewById once, and getHolder stores the
 * result in the row's tag.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

class FansViewHolder {

    final FansListAdapter adapter;
    CircleImageView avatarImage;
    TextView nicknameText;
    TextView labelText;
    ImageView relationImage;
    TextView signatureText;

    /**
     * The generic ids map as follows: textView holds the nickname, textView2 the signature and
     * textView3 the label.
     */
    public FansViewHolder(FansListAdapter adapter, View convertView) {
        this.adapter = adapter;
        this.avatarImage = (CircleImageView) convertView.findViewById(R.id.imageView);
        this.relationImage = (ImageView) convertView.findViewById(R.id.relationImg);
        this.nicknameText = (TextView) convertView.findViewById(R.id.textView);
        this.signatureText = (TextView) convertView.findViewById(R.id.textView2);
        this.labelText = (TextView) convertView.findViewById(R.id.textView3);
    }
}
