/*
 * Shows search recommendations in a RecyclerView, one RecommendViewHolder per HotObj.
 * onCreateViewHolder builds only RecommendViewHolder instances, whatever the view type, which lets
 * onBindViewHolder cast each holder without checking. setHotObjs swaps in a new list and redraws;
 * until then the list is null and getItemCount reports 0.
 */
package com.zenvolio.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.HotObj;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    SearchFragment fragment;
    private LayoutInflater inflater;

    private List<HotObj> hotObjs;

    public RecommendAdapter(LayoutInflater inflater, SearchFragment fragment) {
        this.inflater = inflater;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return hotObjs != null ? hotObjs.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindRecommendItem((RecommendViewHolder) viewHolder, position);

    }

    /**
     * Loads the cover with a cross-fade at the size of the search_recommend_width and
     * search_recommend_height dimensions, and the avatar at 23.3 dp converted to pixels. Both
     * loads go through the fragment, so they follow its lifecycle. The cover gets a click listener
     * holding this item, and the read and praise counts are shown as plain numbers.
     */
    public void bindRecommendItem(RecommendViewHolder viewHolder, final int position) {
        HotObj hotObj = hotObjs.get(position);
        Glide.with(fragment)
                .load(CommonUtils.transformImageUrl(hotObj.getImg(), fragment.getResources().getDimensionPixelOffset(R.dimen.search_recommend_width),fragment.getResources().getDimensionPixelOffset(R.dimen.search_recommend_height)))
                .placeholder(R.color.default_img)
                .crossFade().into(viewHolder.recommendImage);
        Glide.with(fragment)
                .load(CommonUtils.transformImageUrlBySize(hotObj.getImgPath(),
                        ScreenUtils.dpToPx(23.3f),
                        ScreenUtils.dpToPx(23.3f)))
                .placeholder(R.drawable.default_avatar108)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(fragment.getActivity())})
                .into(viewHolder.avatar);
        viewHolder.recommendImage.setOnClickListener(new RecommendClickListener(this,hotObj));
        viewHolder.lookNumText.setGravity(Gravity.CENTER);
        viewHolder.lookNumText.setText(String.valueOf(hotObj.getReadNum()));
        viewHolder.titleText.setText(hotObj.getTitle());
        viewHolder.contentText.setText("By " + hotObj.getNickName());
        viewHolder.likeNumText.setText(String.valueOf(hotObj.getPraiseNum()));
    }

    public void setHotObjs(List<HotObj> hotObjs) {
        this.hotObjs = hotObjs;
        notifyDataSetChanged();
    }

    public RecommendViewHolder createRecommendHolder(ViewGroup parent, int viewType) {
        RecommendViewHolder viewHolder;
        // Inflates against parent without attaching, because RecyclerView adds the view to the
        // list itself.
        View v = inflater.inflate(R.layout.item_recommend_info, parent, false);
        viewHolder = new RecommendViewHolder(this, v);
        return viewHolder;
    }

}
