/*
 * Click listener for the cart screen whose onClick has no body, so clicks routed to it do nothing.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    EmptyClickListener(ShoppingCartFragment shoppingCartFragment) {
        super();
        fragment = shoppingCartFragment;
    }

    public void onClick(View view) {
    }
}
