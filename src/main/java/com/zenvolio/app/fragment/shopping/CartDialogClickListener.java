/*
 * Confirm button for a cart dialog. It dismisses the dialog and then asks the fragment to remove
 * every checked item.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CartDialogClickListener
		implements View.OnClickListener {

	final ShoppingCartFragment fragment;
	final TextButtonsDialog dialog;

	CartDialogClickListener(ShoppingCartFragment fragment,
			TextButtonsDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		// The checked ids are read at click time, so a selection changed while the dialog was open
		// is what gets sent.
		this.fragment.removeCartItem(
				this.fragment.cartAdapter.getCheckedIds(),
				false);
	}

}
