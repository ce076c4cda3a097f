/*
 * Rebuilds the shopping cart list from a successful cart response. It empties fragment.cartItems,
 * orders the new entries, pre-checks some of them, then refreshes the view, the totals and the
 * cart badge. Items with status 2 are moved to the end behind a marker entry. A failed response
 * only reaches the base listener and leaves the cart untouched.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;
import com.zenvolio.app.util.shop.CartBadgeUtils;

import java.util.ArrayList;
import java.util.Iterator;

class CartResponseListener extends MyResponseListener {

    final ShoppingCartFragment fragment;

    CartResponseListener(ShoppingCartFragment shoppingCartFragment, Context context) {
        super(context);
        fragment = shoppingCartFragment;
    }

    public void handleResponse(ShoppingCartResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.cartItems.clear();
            if (response.getList().size() == 0) {
                fragment.showEmptyView();
            } else {
                fragment.hideEmptyView();
                // The loop removes status-2 entries from the response list itself through the
                // iterator, so the later addAll picks up only the remaining entries. For example,
                // statuses 1, 2, 1 give cartItems 1, 1, marker, 2.
                ArrayList movedItems = new ArrayList();
                com.zenvolio.app.network.restful.request.business.ShoppingCartResponse.List list;
                for (Iterator iterator = response.getList().iterator(); iterator.hasNext(); ) {
                    list = (com.zenvolio.app.network.restful.request.business.ShoppingCartResponse.List) iterator.next();
                    if (list.getStatus() == 2) {
                        movedItems.add(list);
                        iterator.remove();
                    }
                }

                fragment.cartItems.addAll(response.getList());
                if (movedItems.size() > 0) {
                    fragment.cartItems.add(new com.zenvolio.app.network.restful.request.business.ShoppingCartResponse.List(1));
                    fragment.cartItems.addAll(movedItems);
                }
                // Checks the first cartCount rows and stops at the end of the list. With cartCount
                // 3 and only two rows, only indices 0 and 1 are checked.
                for (int i = 0; i < fragment.cartCount && fragment.cartItems.size() != i; i++) {
                    fragment.cartItems.get(i).setChecked(true);
                }

            }
            fragment.rootView.setVisibility(View.VISIBLE);
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.updateSummary();
            CartBadgeUtils.clearCartNumber(AppApplication.getCurrentUserRole(fragment.activity.getBindIid()).getId());
        }
    }

    public void onResponse(Object obj) {
        handleResponse((ShoppingCartResponse) obj);
    }
}
