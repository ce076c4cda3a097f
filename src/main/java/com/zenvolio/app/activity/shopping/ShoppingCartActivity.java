/*
 * Hosts ShoppingCartFragment and forwards the navigation bar's right button to its toggleEditMode.
 * The fragment is looked up by the R.id.content id right after setContentView, so it must be
 * declared in that layout.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.fragment.shopping.ShoppingCartFragment;
import com.zenvolio.app880.R;

public class ShoppingCartActivity extends NavigationBarActivity {

    private ShoppingCartFragment cartFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        setNavigationTitle(getString(R.string.shopping_cart));
        cartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Override
    public void onNavigationRightClick() {
        cartFragment.toggleEditMode();
    }
}
