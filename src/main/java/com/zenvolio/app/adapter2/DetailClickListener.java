/*
 * Opens the goods detail screen for the tapped cart row, passing the goods id and name from that
 * row's goods info.
 */
package com.zenvolio.app.adapter2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;

class DetailClickListener implements View.OnClickListener {
    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    DetailClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A holder with no bound position is ignored, so a tap during a removal opens nothing.
        if (position != RecyclerView.NO_POSITION) {
            ShoppingCartResponse.List item = holder.adapter.items.get(position);
            Intent intent = GoodDetailActivity.createIntent(holder.adapter.fragment.activity,
                    item.getGoods_id(), item.getGoods_info().getName());
            holder.adapter.fragment.startActivity(intent);
        }
    }
}
