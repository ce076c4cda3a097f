/*
 * Holds a comment row's child views so CommentAdapter looks them up once per inflated row.
 */
package com.zenvolio.app.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder
{

    ImageView avatar;
    TextView contentView;
    TextView dateView;
    TextView nameView;

    CommentViewHolder()
    {
    }
}
