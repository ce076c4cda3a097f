/*
 * List adapter for the content column of SortGoodsActivity. Each row shows a SearchGoodsTypeBean's
 * name and up to three goods thumbnails loaded with Glide. Per-row listeners send a tap on the
 * more link to GoodsListActivity for that type, and a tap on a thumbnail to that goods item's
 * detail page. Thumbnail sizes come from the activity's contentWidth.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.List;

class SortContentAdapter extends BaseAdapter{
    /**
     * Null until setGoodsTypes is called; getCount then reports zero rows.
     */
    private List<SearchGoodsTypeBean> goodsTypes;
    final SortGoodsActivity activity;

    SortContentAdapter(SortGoodsActivity activity) {
        this.activity = activity;
    }

    public void setGoodsTypes(List<SearchGoodsTypeBean> goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsTypes != null ? goodsTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. A recycled row keeps its old
        // images and listeners until the steps below overwrite them.
        if (convertView == null)
            convertView = activity.mLayoutInflater.inflate(R.layout.item_sortcontent_list, parent, false);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        ImageView img1 = (ImageView) convertView.findViewById(R.id.img1);
        ImageView img2 = (ImageView) convertView.findViewById(R.id.img2);
        ImageView img3 = (ImageView) convertView.findViewById(R.id.img3);
        SearchGoodsTypeBean bean = goodsTypes.get(position);
        title.setText(bean.getName());
        // All three images are hidden first, so a recycled row that showed three thumbnails keeps
        // no stale ones when this type has fewer goods.
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            img1.setVisibility(View.VISIBLE);
            // Each image is requested as a square a third of contentWidth wide. A contentWidth of
            // 900 asks for 300 by 300, and integer division drops the remainder, so 1000 gives
            // 333.
            String url1 = CommonUtils.transformImageUrl(bean.getGoods().get(0).getImage(), activity.contentWidth / 3, activity.contentWidth / 3);
            Glide.with((Activity) activity).load(url1).placeholder(R.color.default_img).into(img1);
            // The checks are nested, so the second and third thumbnails appear only with at least
            // two and three goods. A list of two fills img1 and img2 and leaves img3 invisible.
            if (bean.getGoods().size() > 1){
                String url2 = CommonUtils.transformImageUrl(bean.getGoods().get(1).getImage(), activity.contentWidth / 3, activity.contentWidth / 3);
                img2.setVisibility(View.VISIBLE);
                Glide.with((Activity) activity).load(url2).placeholder(R.color.default_img).into(img2);
                if (bean.getGoods().size() > 2){
                    String url3 = CommonUtils.transformImageUrl(bean.getGoods().get(2).getImage(), activity.contentWidth / 3, activity.contentWidth / 3);
                    img3.setVisibility(View.VISIBLE);
                    Glide.with((Activity) activity).load(url3).placeholder(R.color.default_img).into(img3);
                }
            }
        }
        // New listeners are built on every getView call and bound to this position's bean, so a
        // recycled row never opens its previous type.
        convertView.findViewById(R.id.start_more).setOnClickListener(new TypeClickListener(this, bean));
        // The thumbnail listeners are attached even to images that stay invisible. Each one reads
        // its fixed index from the goods list at click time.
        img1.setOnClickListener(new FirstGoodClickListener(this, bean));
        img2.setOnClickListener(new SecondGoodClickListener(this, bean));
        img3.setOnClickListener(new ThirdGoodClickListener(this, bean));
        return convertView;
    }
}
