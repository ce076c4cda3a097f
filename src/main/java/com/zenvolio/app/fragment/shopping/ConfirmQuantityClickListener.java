/*
 * Applies the quantity typed into the cart's InputDialog. It parses the text and closes the
 * dialog, updates the adapter row and the totals locally, then asks the fragment to send the
 * change with the item's ids, remark and limit.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class ConfirmQuantityClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    final InputDialog dialog;

    final int cartItemId;

    final long goodsId;

    final int limit;

    final int position;

    final String remark;

    final long specId;

    ConfirmQuantityClickListener(ShoppingCartFragment shoppingCartFragment, InputDialog inputDialog, int i, int j, long l, long l1, String s, int k) {
        super();
        fragment = shoppingCartFragment;
        dialog = inputDialog;
        cartItemId = i;
        position = j;
        goodsId = l;
        specId = l1;
        remark = s;
        limit = k;
    }

    public void onClick(View view) {
        // Integer.valueOf throws NumberFormatException if the text is empty or not a whole number.
        int quantity = Integer.valueOf(dialog.getText()).intValue();
        dialog.dismiss();
        fragment.cartAdapter.updateNumber(cartItemId, quantity, position);
        fragment.updateSummary();
        fragment.updateCartItem(goodsId, specId, remark, quantity, limit, position, cartItemId);
    }
}
