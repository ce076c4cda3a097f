/*
 * Holds the five row views that getView looks up once and keeps in each row's tag for reuse.
 */
package com.zenvolio.app.adapter;

import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;

class ViewHolder {
    public CircleImageView avatar;
    public TextView name;
    public TextView status;
    public TextView label;
    public TextView description;
}
