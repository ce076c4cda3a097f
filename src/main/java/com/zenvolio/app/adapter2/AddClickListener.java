/*
 * Handles a tap on a cart row's plus button. It raises that row's count by one, refreshes the
 * fragment's totals, then asks the fragment to push the change.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;

class AddClickListener implements View.OnClickListener {
    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    AddClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is not bound to a row (for example, during a removal), so
        // the tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            // No upper-bound check is done here; bindItem disables the plus button when the count
            // reaches 200 or the stock.
            ShoppingCartResponse.List item = holder.adapter.items.get(position);
            holder.adapter.updateNumber(position, item.getNum() + 1, item.getGoods_info().getNumber());
            holder.adapter.fragment.updateSummary();
            // updateNumber has already changed item, so getNum() is the new count and getNum() - 1
            // is the old one. For example, 3 becomes 4, so 4 and 3 are passed.
            holder.adapter.fragment.updateCartItem(item.getId(), item.getGoods_id(), item.getProperty(),
                    item.getNum(), item.getNum() - 1, item.getGoods_info().getNumber(), position);
        }
    }
}
