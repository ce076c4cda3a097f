/*
 * Holds the views of one liker row. They are looked up by id once, when the holder is built, so
 * getView can rebind a recycled row without calling findViewById again.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

class LikerViewHolder {

    final CommonLikerActivity activity;

    CircleImageView avatarView;
    TextView nicknameView;
    TextView signatureView;
    TextView timeView;
    public TextView worldTagView;

    public LikerViewHolder(CommonLikerActivity activity, View v) {
        this.activity = activity;
        avatarView = (CircleImageView) v.findViewById(R.id.avatarIv);
        nicknameView = (TextView) v.findViewById(R.id.nicknameTv);
        signatureView = (TextView) v.findViewById(R.id.signatureTv);
        timeView = (TextView) v.findViewById(R.id.timeTv);
        worldTagView = (TextView) v.findViewById(R.id.tv_world_tag);
    }

}
