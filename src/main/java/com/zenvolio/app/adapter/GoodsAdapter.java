/*
 * Binds Goods to product rows for a GoodsSearchFragment, with a different row layout depending on
 * whether the current role for the host's bind id is a seller. Sellers get share, image-download
 * and store-toggle buttons; each button's listener holds this adapter and the row's goods and
 * calls the fragment or starts an activity. Images load at 120 by 120 with a shared rounded-corner
 * transformation.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.fragment.GoodsSearchFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter{
	
	private List<Goods> goodsList;
	private LayoutInflater inflater;
	/**
	 * Created once from Glide's bitmap pool and reused for every row's image load.
	 */
	private GlideTransformation imageTransform;
	final GoodsSearchFragment fragment;
	/**
	 * Package-visible for the click listeners. It must be both an Activity and a BaseActivity,
	 * since getView and DownloadGoodsImageClickListener cast it to each.
	 */
	Context context;
	
	public GoodsAdapter(Context context, GoodsSearchFragment fragment){
		this.context = context;
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
		imageTransform = new GlideTransformation(
				Glide.get(context).getBitmapPool(), 16);
	}
	public void setGoods(List<Goods> list) {
		this.goodsList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsList != null ? goodsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_goods_info_list, parent, false);
		}
		// No holder is kept, so every bind looks the child views up again.
		ImageView img = (ImageView) convertView.findViewById(R.id.goods_img);
		TextView name = (TextView) convertView.findViewById(R.id.goods_name);
		TextView price = (TextView) convertView.findViewById(R.id.goods_price);
		TextView income = (TextView) convertView.findViewById(R.id.goods_cost);
		TextView salecount = (TextView) convertView.findViewById(R.id.goods_count);
		View seller_tool = convertView.findViewById(R.id.seller_tool);
		TextView join = (TextView) convertView.findViewById(R.id.join_goods_flag);
		
		
		
		final Goods goods = goodsList.get(position);
		name.setText(goods.getName());
		salecount.setText("销量：" + goods.getSale_count());

		// Checked on every bind, so a change of role shows on the next redraw; nullToFalse treats
		// a missing seller flag as not a seller.
		if (CommonUtils.nullToFalse(AppApplication
				.getCurrentUserRole(((BaseActivity)context).getBindIid()).getIsSeller())) {
			seller_tool.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.share_goods).setOnClickListener(
					new ShareGoodsClickListener(this, goods));
			convertView.findViewById(R.id.goods_imgs).setOnClickListener(
					new DownloadGoodsImageClickListener(this, goods));
			convertView.findViewById(R.id.join_goods_store).setOnClickListener(
					new StoreGoodsClickListener(this, goods));
			

			// Two decimals, so a real price of 19.5 shows as 售价：￥19.50. The join label follows
			// isInShop, matching what StoreGoodsClickListener will do.
			price.setText(String.format("售价：￥%.2f", goods.getRealPrice()));
			income.setText(String.format("佣金：￥%.2f", goods.getCommission()));
			if (goods.isInShop()) {
				join.setText("取消加入");
			} else {
				join.setText("加入小店");
			}

		} else {
			seller_tool.setVisibility(View.GONE);

			// Non-sellers see the list price struck through, with the real price shown in the
			// income view.
			price.setText(String.format("￥%.2f", goods.getPrice()));
			price.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
			income.setText(String.format("￥%.2f", goods.getRealPrice()));
		}
		Glide.with(((Activity)context)).load(CommonUtils.transformImageUrlBySize(goods.getImage(), 120.0F, 120.0F)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(imageTransform).into(img);
		return convertView;
	}

}
