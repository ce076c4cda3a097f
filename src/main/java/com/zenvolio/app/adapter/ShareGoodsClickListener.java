/*
 * Passes the row's goods to the fragment's share dialog when a seller taps the share button in a
 * GoodsAdapter row.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.Goods;

class ShareGoodsClickListener implements View.OnClickListener{

	final GoodsAdapter adapter;
	final Goods goods;
	
	ShareGoodsClickListener(GoodsAdapter adapter, Goods goods){
		this.adapter = adapter;
		this.goods = goods;
	}
	
	public void onClick(View view) {
		adapter.fragment.showShareDialog(goods);

	}

}
