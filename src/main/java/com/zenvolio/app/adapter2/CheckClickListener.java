/*
 * Toggles the checked flag of the tapped cart row, redraws the list, and has the fragment
 * recompute its totals.
 */
package com.zenvolio.app.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;

class CheckClickListener implements View.OnClickListener {
    final CartHolder holder;
    final ShoppingCartAdapter adapter;

    CheckClickListener(CartHolder holder, ShoppingCartAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ShoppingCartResponse.List item = holder.adapter.items.get(position);
            // The flag lives on the item, not on the checkbox, so it is flipped first; bindItem
            // then copies it back into the view.
            item.setChecked(!item.isChecked());
            holder.adapter.notifyDataSetChanged();
            // This runs after the toggle because the summary reads the checked flags.
            holder.adapter.fragment.updateSummary();
        }
    }
}
