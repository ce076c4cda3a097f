/*
 * Holds the views of one list row in the usual view holder pattern, each found once by id from the
 * inflated row view. A field is null if the row layout lacks that id, and a cast throws if the
 * view found has a different type.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app880.R;

class ItemViewHolder {

        TextView hintView;
        ImageView runIcon;
        TextView runText;
        TextView titleView;
        TextView typeView;
        ImageView imageView;
        TextView timeView;
        LinearLayout runLayout;

        public ItemViewHolder(View convertView) {
            timeView = (TextView) convertView.findViewById(R.id.time);
            runIcon = (ImageView) convertView.findViewById(R.id.iv_is_run);
            imageView = (ImageView) convertView.findViewById(R.id.imageview);
            runText = (TextView) convertView.findViewById(R.id.tv_is_run);
            titleView = (TextView) convertView.findViewById(R.id.title);
            typeView = (TextView) convertView.findViewById(R.id.type);
            hintView = (TextView) convertView.findViewById(R.id.hint);
            runLayout = (LinearLayout) convertView.findViewById(R.id.ll_is_run);
        }
    }
