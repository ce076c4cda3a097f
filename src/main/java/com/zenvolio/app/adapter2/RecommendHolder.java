/*
 * Caches the views of one recommendation row: a circular avatar plus nickname, time, content and
 * like-count text. RecommendWordsAdapter keeps one holder in each row view's tag so lookups run
 * once per view.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

class RecommendHolder {

    final RecommendWordsAdapter adapter;
    CircleImageView avatar;
    TextView nickname;
    TextView time;
    TextView content;
    TextView praise;

    public RecommendHolder(RecommendWordsAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (CircleImageView) view.findViewById(R.id.avatarIv);
        nickname = (TextView) view.findViewById(R.id.nicknameTv);
        time = (TextView) view.findViewById(R.id.timeTv);
        content = (TextView) view.findViewById(R.id.contentTv);
        praise = (TextView) view.findViewById(R.id.praiseTv);
    }
}
