package com.zenvolio.app.fragment.shopping;

import android.widget.CompoundButton;

/**
 * Select-all checkbox.
 */
class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartFragment fragment;

    SelectAllCheckedListener(ShoppingCartFragment shoppingcartfragment) {
        super();
        fragment = shoppingcartfragment;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Acts only when the new state differs from the adapter's all-checked state. That stops a
        // feedback loop when the box is set in code to reflect the items.
        if ((flag || fragment.cartAdapter.isAllChecked()) && (!flag || !fragment.cartAdapter.isAllChecked())) {
            fragment.cartAdapter.selectAll(flag);
            fragment.updateSummary();
        }
    }
}
