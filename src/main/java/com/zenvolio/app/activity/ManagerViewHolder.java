/*
 * Holds the delete icon, avatar and name views of one manager row. They are looked up once from
 * the row's root view, so recycled rows skip repeated findViewById calls.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ManagerViewHolder {
    ImageView deleteIcon;
    ImageView avatar;
    TextView name;

    public ManagerViewHolder(View rootView) {
        deleteIcon = ((ImageView) rootView.findViewById(R.id.iv_delete));
        avatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
        name = (TextView) rootView.findViewById(R.id.tvName);
    }
}
