/*
 * Caches the views of one liker row: a circular avatar plus text views for nickname, signature,
 * time and a world tag. GoodsLikerAdapter stores one holder in each row view's tag and reuses it.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

class LikerHolder {

    final GoodsLikerAdapter adapter;
    CircleImageView avatar;
    TextView nickname;
    TextView signature;
    TextView time;
    TextView worldTag;

    public LikerHolder(GoodsLikerAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (CircleImageView) view.findViewById(R.id.avatarIv);
        nickname = (TextView) view.findViewById(R.id.nicknameTv);
        signature = (TextView) view.findViewById(R.id.signatureTv);
        time = (TextView) view.findViewById(R.id.timeTv);
        worldTag = (TextView) view.findViewById(R.id.tv_world_tag);
    }
}
