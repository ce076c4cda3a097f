/*
 * Feeds a ListView with recommendation entries for RecommendWordsActivity. getView reuses convert
 * views and keeps a RecommendHolder in each view's tag, then fills in the nickname, relative time,
 * content, sex badge, like count and avatar. Taps on the like count go to the activity's
 * praiseRecommend, and taps on the avatar open the author's personal page. The activity field is
 * package-visible so those listeners can reach it.
 */
package com.zenvolio.app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.shopping.RecommendWordsActivity;
import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class RecommendWordsAdapter extends BaseAdapter {

    RecommendWordsActivity activity;
    private LayoutInflater inflater;
    private ArrayList<RecommendWordsResponse.Recommends> items;

    public RecommendWordsAdapter(RecommendWordsActivity activity, ArrayList<RecommendWordsResponse.Recommends> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    private RecommendHolder holderOf(View view) {
        // The tag is null only for a newly inflated view; afterwards the cached holder is
        // returned.
        RecommendHolder holder = (RecommendHolder) view.getTag();
        if (holder == null) {
            holder = new RecommendHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public RecommendWordsResponse.Recommends getRecommend(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecommend(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_recommend_words, null);
        }
        RecommendHolder holder = holderOf(convertView);
        RecommendWordsResponse.Recommends recommends = items.get(position);
        holder.nickname.setText(recommends.getNickname());
        holder.time.setText(TimeFormat.formatRelativeDate(recommends.getCreateTime()));
        holder.content.setText(recommends.getContent());
        holder.avatar.setDrawableRightBottomResource(recommends.getSex() == 1 ?
                R.drawable.user_man : R.drawable.user_woman);
        // A zero count shows no number, so the like icon stands alone; a count of 5 shows "5".
        if (recommends.getCheerCount() == 0) {
            holder.praise.setText("");
        } else {
            holder.praise.setText(String.valueOf(recommends.getCheerCount()));
        }
        // Entries already liked get a disabled view and the already-liked icon, so they cannot be
        // liked again; others get the enabled selector icon. Both branches set the state because
        // views are reused.
        if (recommends.isPraise()) {
            holder.praise.setEnabled(false);
            holder.praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recommend_words_list_praise_already, 0, 0, 0);
        } else {
            holder.praise.setEnabled(true);
            holder.praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recommend_words_list_praise_selector, 0, 0, 0);
        }
        // The listeners are replaced on every bind, so a reused view acts on the entry now shown
        // rather than the one it held before.
        holder.praise.setOnClickListener(new PraiseClickListener(RecommendWordsAdapter.this, recommends));
        holder.avatar.setOnClickListener(new ShareClickListener(RecommendWordsAdapter.this, recommends));

        // The avatar URL is sized for a 36.67 by 36.67 box and drawn with AvatarTransformation.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrlBySize(recommends.getImg_path(), 36.67f, 36.67f))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(holder.avatar);

        return convertView;
    }

}
