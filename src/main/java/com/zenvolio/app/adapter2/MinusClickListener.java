/*
 * Handles the minus button of a cart row. It lowers the count by one, refreshes the totals, and
 * asks the fragment to push the change with both the new and previous counts.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;

class MinusClickListener implements View.OnClickListener {

    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    MinusClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ShoppingCartResponse.List item = holder.adapter.items.get(position);
            // The count never drops below 1 here; bindItem also disables this button when the
            // count is 1.
            if (item.getNum() > 1) {
                holder.adapter.updateNumber(position, item.getNum() - 1, item.getGoods_info().getNumber());
                holder.adapter.fragment.updateSummary();
                // updateNumber has already written the new count, so getNum() + 1 is the old one.
                // For example, 3 becomes 2, so 2 and 3 are passed.
                holder.adapter.fragment.updateCartItem(item.getId(), item.getGoods_id(), item.getProperty(),
                        item.getNum(), item.getNum() + 1, item.getGoods_info().getNumber(), position);
            }
        }
    }
}
