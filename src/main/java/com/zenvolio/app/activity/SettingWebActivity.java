/*
 * Shows one of three fixed help pages in a bridge-enabled web view, chosen by the "type" extra,
 * with the title taken from the "title" extra. onCreate configures the WebView settings, installs
 * DefaultBridgeHandler for page requests, loads the page, attaches SettingWebViewListener and
 * builds a retry error view. Progress is shown at startup, and the error page becomes visible at
 * once when no network is available. The fields webView, currentUrl, handler, errorPage and
 * enabled are package-visible, so other classes in the package can reach them.
 */
package com.zenvolio.app.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app880.R;

public class SettingWebActivity extends NavigationBarActivity {
    MyBridgeWebView webView;
    String currentUrl = "";
    Handler handler = new Handler();
    LinearLayout errorPage;
    boolean enabled = true;

    /**
     * Returns false when there is no active network, and otherwise whether that network reports
     * itself as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.isAvailable() : false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_web);
        webView = (MyBridgeWebView) findViewById(R.id.setting_web);
        // Defaults to 1 when the extra is missing. Any value other than 1, 2 or 3 loads nothing
        // and leaves currentUrl empty.
        int type = getIntent().getIntExtra("type", 1);

        setNavigationTitle(getIntent().getStringExtra("title"));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);

        //处理JS的请求
        webView.setDefaultHandler(new DefaultBridgeHandler());
        switch (type) {
            // The cases differ only in the pid query value. The app name is URL-encoded so that
            // spaces or non-ASCII characters survive in the query.
            case 1:
                currentUrl = "https://www.webhelp.example/app/page?pid=forbid&appname=" +
                        CommonUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(currentUrl);
                break;
            case 2:
                currentUrl = "https://www.webhelp.example/app/page?pid=helper&appname=" +
                        CommonUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(currentUrl);
                break;
            case 3:
                currentUrl = "https://www.webhelp.example/app/page?pid=protocol&appname=" +
                        CommonUtils.urlEncode(getString(R.string.app_name));
                webView.loadUrl(currentUrl);
                break;
        }
        webView.setListener(new SettingWebViewListener(this));
        errorPage = (LinearLayout) findViewById(R.id.error_page);
        // The error view carries a reload icon, a message and a retry button bound to
        // RetryClickListener. This method makes the page visible only when the network check below
        // fails.
        errorPage.addView(ErrorViewUtils.createErrorView(mLayoutInflater, R.drawable.re_load,
                " 网络异常或加载失败，请重试",
                new RetryClickListener(this), "重新加载"));
        // Shown whatever the network check below returns, so it is called even when the error page
        // is about to appear.
        showProgress();
        if(!isNetworkAvailable()){
            errorPage.setVisibility(View.VISIBLE);
        }
    }
}
