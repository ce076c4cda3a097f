/*
 * Click handler that dismisses the cart's InputDialog without reading its text, so no quantity
 * changes. ConfirmQuantityClickListener is the path that applies an entered value.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class CloseDialogClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    final InputDialog dialog;

    CloseDialogClickListener(ShoppingCartFragment shoppingCartFragment, InputDialog inputDialog) {
        super();
        fragment = shoppingCartFragment;
        dialog = inputDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
