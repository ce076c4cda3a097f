/*
 * WebView callbacks for the goods-detail page: a page start resets and shows the progress bar and
 * sets the navigation icons, while a finished page or a load error hides progress through the
 * activity.
 */
package com.zenvolio.app.activity.shopping;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;
import com.zenvolio.app.util.LogHelper;

class DetailWebViewClient implements WebViewCallback {

    final GoodDetailActivity activity;

    DetailWebViewClient(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        // goodName is filled only once, from the first finished non-null URL, and only if nothing
        // set it earlier.
        if (url != null&&activity.goodName == null) {
            activity.goodName = url;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogHelper.log("url", url);
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
        // On the fixed comment-page address both right icons are hidden; any other page shows the
        // first icon again but leaves the second icon as it was.
        if (url.startsWith("http://www.shop-site.example/site/app/ecommerce/goods/comment.html")){
            activity.setNavigationRightIconVisible(false);
            activity.setNavigationRightIcon2Visible(false);
        }
        else{
            activity.setNavigationRightIconVisible(true);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean isInnerLink) {
        return false;
    }
}
