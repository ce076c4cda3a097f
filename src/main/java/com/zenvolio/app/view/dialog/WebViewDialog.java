/*
 * A dialog hosting a JavaScript-bridge web view with a close button, plus a container that takes
 * the page's place while web content shows a full-screen custom view such as video. The
 * constructor applies the settings, the default bridge handler and the chrome client. loadUrl
 * loads a page and schedules a relayout half a second later. The inner chrome client swaps the web
 * view and the container, keeping the shown view and its callback in fields of the outer dialog.
 * release() destroys and nulls the web view, after which loadUrl only schedules a refresh that
 * finds no view.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app880.R;

public class WebViewDialog extends Dialog implements View.OnClickListener {

    MyBridgeWebView webView;
    private ViewGroup rootView;
    FrameLayout contentContainer;
    Context context;

    public WebViewDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        this.context = activity;
        initView(activity);
    }

    private void initView(Activity activity) {
        rootView = (ViewGroup) View.inflate(activity,R.layout.dialog_webview_layout,null);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.customViewContainer);
        webView = (MyBridgeWebView)rootView.findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.removeAllViews();
        webView.invalidate();
        // The close button goes through onClick, which only dismisses; the web view stays alive
        // until release().
        rootView.findViewById(R.id.ivClose).setOnClickListener(this);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty data clears the page before the view is detached and destroyed; the null check makes
     * later calls do nothing.
     */
    public void release() {
        if (rootView != null && webView != null) {
            webView.loadData("", "text/html; charset=UTF-8", null);
            rootView.removeView(webView);
            rootView.removeAllViews();
            webView.stopLoading();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
            rootView = null;
        }
    }
    public void loadUrl(String url){
        if (webView != null){
            webView.loadUrl(url);
        }
        // Posted whether or not webView exists, on the calling thread's Looper, so it needs a
        // Looper thread; the runnable checks for null again.
        new Handler().postDelayed(new WebViewRefreshRunnable(this),500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
    /**
     * Non-null only while a full-screen view sits in the container.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;

    class MyWebChromeClient extends WebChromeClient{
        private View mVideoProgressView;
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // Forwards to the two-argument version so both entry points share one path; the
            // orientation is ignored.
            onShowCustomView(view,callback);
        }

        //扩展浏览器上传文件
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }
        public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
        }
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one is shown is refused at once by reporting its view as
            // hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            webView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.addView(view);
            customViewCallback = callback;
        }
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returning when nothing is shown keeps a hide without a matching show from using a
            // null callback.
            if (customView == null)
                return;
            webView.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            contentContainer.removeView(customView);
            // Tells the web content the custom view is gone before the field is cleared.
            customViewCallback.onCustomViewHidden();
            customView = null;
        }
        /**
         * 实现网页关联视频全屏时进度条的实现
         */
        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and reused for later requests.
            if (mVideoProgressView == null) {
                mVideoProgressView = View.inflate(context, R.layout.video_pro_layout, null);
            }

            return mVideoProgressView;
        }

    }


}
