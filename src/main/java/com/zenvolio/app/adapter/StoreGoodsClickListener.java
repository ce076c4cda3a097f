/*
 * Toggles whether a goods item is in the store through the fragment: it is removed when isInShop
 * is true and added otherwise.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.Goods;

class StoreGoodsClickListener implements View.OnClickListener{

	final GoodsAdapter adapter;
	final Goods goods;
	
	StoreGoodsClickListener(GoodsAdapter adapter, Goods goods){
		this.adapter = adapter;
		this.goods = goods;
	}
	
	public void onClick(View view) {
		if (goods.isInShop()) {
			adapter.fragment.removeFromStore(goods);
		} else {
			adapter.fragment.addToStore(goods);
		}

	}

}
