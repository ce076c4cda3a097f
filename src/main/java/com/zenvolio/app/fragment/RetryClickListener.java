/*
 * Retries the home page load from the error page.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final HomeShopFragment fragment;

    RetryClickListener(HomeShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.errorPage.setVisibility(View.GONE);
        // If this attempt also fails with nothing on screen, HomePageErrorListener shows the error
        // page again.
        fragment.loadHomePage();
    }
}
