/*
 * Applies the select-all box to the cart only when its new state differs from the adapter's. That
 * means checking when not every row is checked, or unchecking when all are. It then refreshes the
 * totals.
 */
package com.zenvolio.app.fragment.shopping;

import android.widget.CompoundButton;

class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartFragment fragment;

    SelectAllCheckedListener(ShoppingCartFragment shoppingCartFragment) {
        super();
        fragment = shoppingCartFragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if ((isChecked || fragment.cartAdapter.isAllChecked()) && (!isChecked || !fragment.cartAdapter.isAllChecked())) {
            fragment.cartAdapter.selectAll(isChecked);
            fragment.updateSummary();
        }
    }
}
