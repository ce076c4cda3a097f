/*
 * Click handler for a TextButtonsDialog button on the cart screen. It only dismisses the dialog;
 * it keeps the fragment reference but changes no cart state.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    final TextButtonsDialog dialog;

    CancelDialogClickListener(ShoppingCartFragment shoppingCartFragment, TextButtonsDialog textButtonsDialog) {
        super();
        fragment = shoppingCartFragment;
        dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
