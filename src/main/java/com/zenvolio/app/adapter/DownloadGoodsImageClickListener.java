/*
 * Opens the goods-image download screen for one product when its button is tapped. It passes the
 * current role's id and interest id, both looked up from the host activity's bind id, along with
 * the goods id.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.shopping.DownLoadGoodsImageActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.Goods;

class DownloadGoodsImageClickListener implements View.OnClickListener{

	final GoodsAdapter adapter;
	final Goods goods;
	
	DownloadGoodsImageClickListener(GoodsAdapter adapter, Goods goods){
		this.adapter = adapter;
		this.goods = goods;
	}
	
	public void onClick(View view) {
		// adapter.context must be both an Activity and a BaseActivity for these casts, and the
		// role lookup runs once for each of the two values.
		Intent intent = DownLoadGoodsImageActivity.createIntent(
				(Activity)adapter.context, 
				AppApplication.getCurrentUserRole(((BaseActivity)adapter.context).getBindIid()).getId(),
				AppApplication.getCurrentUserRole(((BaseActivity)adapter.context).getBindIid()).getInterestId(),
				goods.getId());
		adapter.context.startActivity(intent);
	}

}
