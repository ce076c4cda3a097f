/*
 * Opens the goods detail screen when a row of the goods list is tapped. The clicked item is read
 * through the parent view, and only goods rows start the detail activity, which receives that
 * item's id and name.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.bean.Goods;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsSearchFragment fragment;

    GoodsItemClickListener(GoodsSearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows may give null or a non-goods item; the type check skips those.
        Object item = parent.getItemAtPosition(position);
        if(item instanceof Goods){
            Goods goods = (Goods)item;
            Intent intent = GoodDetailActivity.createIntent(fragment.getActivity(),goods.getId(),goods.getName());
            fragment.startActivity(intent);
        }
    }
}
