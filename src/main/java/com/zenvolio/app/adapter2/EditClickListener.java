/*
 * Opens the fragment's quantity dialog for the tapped cart row. It hands over the row id, goods
 * id, property string, current count, stock and position so the dialog can check and apply a new
 * count.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;

class EditClickListener implements View.OnClickListener {

    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    EditClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ShoppingCartResponse.List item = holder.adapter.items.get(position);
            // bindItem disables the count view while editing and for invalid rows, so this handler
            // does not run for those rows.
            holder.adapter.fragment.showQuantityDialog(
                    item.getId(), item.getGoods_id(), item.getProperty(), item.getNum(),
                    item.getGoods_info().getNumber(), position);
        }
    }
}
