/*
 * Holds the cover, read count, title, author line, like count and avatar views of one
 * recommendation card.
 */
package com.zenvolio.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.PressedColorChangeImageView;
import com.zenvolio.app880.R;

class RecommendViewHolder extends RecyclerView.ViewHolder {

    PressedColorChangeImageView recommendImage;
    TextView lookNumText;
    TextView titleText;
    TextView contentText;
    TextView likeNumText;
    CircleImageView avatar;

    final RecommendAdapter adapter;

    /**
     * The view ids are looked up once per inflated card; bindRecommendItem then only sets content
     * on these fields.
     */
    public RecommendViewHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        recommendImage = (PressedColorChangeImageView) itemView.findViewById(R.id.recommend_img);
        lookNumText = (TextView) itemView.findViewById(R.id.look_num_tv);
        titleText = (TextView) itemView.findViewById(R.id.recomment_title_tv);
        contentText = (TextView) itemView.findViewById(R.id.recomment_content_tv);
        likeNumText = (TextView) itemView.findViewById(R.id.like_num_tv);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
    }
}
