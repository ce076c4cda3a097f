/*
 * Feeds a ListView with the users who liked a goods item. Each row shows nickname, signature, a
 * relative time, a sex badge on the avatar, and the avatar image loaded through Glide. Rows are
 * reused: getView inflates only when no convert view is given, and holderOf keeps a LikerHolder in
 * the view's tag so view lookups happen once per row view.
 */
package com.zenvolio.app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.request.business.GoodsLikerResponse.PraiseInfos;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class GoodsLikerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<PraiseInfos> items;
    private BaseActivity activity;

    public GoodsLikerAdapter(BaseActivity activity, ArrayList<PraiseInfos> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * The tag is null only on a freshly inflated view; later calls reuse the stored holder.
     */
    private LikerHolder holderOf(View view) {
        LikerHolder holder = (LikerHolder) view.getTag();
        if (holder == null) {
            holder = new LikerHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public PraiseInfos getPraiseInfo(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPraiseInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so ids are not used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated with a null parent, so the row root gets no layout params from
            // a parent at inflate time.
            convertView = inflater.inflate(R.layout.item_goods_liker_list, null);
        }
        LikerHolder holder = holderOf(convertView);
        PraiseInfos praiseInfos = items.get(position);
        holder.nickname.setText(praiseInfos.getNickname());
        holder.signature.setText(praiseInfos.getSignature());
        holder.time.setText(TimeFormat.formatRelativeDate(praiseInfos.getCreateTime()));
        // Sex 1 gets the man badge; any other value gets the woman badge.
        holder.avatar.setDrawableRightBottomResource(praiseInfos.getSex() == 1 ?
                R.drawable.user_man : R.drawable.user_woman);
        // The URL is resized for a 36.67 by 36.67 box before loading, and AvatarTransformation is
        // applied to the bitmap.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrlBySize(praiseInfos.getImg_path(), 36.67f, 36.67f))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(activity)})
                .into(holder.avatar);
        // The world tag is hidden on every row of this list.
        holder.worldTag.setVisibility(View.GONE);

        return convertView;
    }
}
