package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.AdapterView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app880.R;

/**
 * Module type 8: the world's own page, a web page shown in a bridge web view. The page is the
 * module's "p" url, else the portal page of the module. It loads when the tab is first shown and is
 * unloaded when another tab takes over.
 */
public class FirmMainFragment extends ArticleFragment {

    static final String FIRM_PAGE_URL = "https://www.portal.example/app/page?pid=firm";

    MyBridgeWebView webView;
    private String pageUrl;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.inflater.inflate(R.layout.fragment_firm_main, container, false);
        webView = (MyBridgeWebView) view.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        webView.setWebChromeClient(new FirmMainFragmentWebChromeClient(this));
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.registerPreviewHandler(getActivity());
        webView.registerMapHandler(getActivity());
        pageUrl = buildUrl();
        return view;
    }

    private String buildUrl() {
        if (article != null && !TextUtils.isEmpty(article.getP())) {
            return article.getP();
        }
        StringBuilder url = new StringBuilder(FIRM_PAGE_URL);
        if (article != null && article.getModuleId() != null) {
            url.append("&mid=").append(article.getModuleId());
        }
        UserRole role = activity == null ? null : AppApplication.getCurrentUserRole(activity.getBindIid());
        if (role != null) {
            url.append("&iid=").append(role.getInterestId()).append("&rid=").append(role.getId());
        }
        return url.toString();
    }

    /**
     * Loads the page the first time the tab is shown (or again after it was unloaded).
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        if (webView != null && (!loaded || savedInstanceState != null)) {
            loaded = true;
            webView.loadUrl(pageUrl);
        }
    }

    /**
     * Stops the page and frees what it shows; the next onInit loads it again.
     */
    public void unloadWebView() {
        if (webView != null && loaded) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
            loaded = false;
        }
    }

    @Override
    public void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    @Override
    public void setLocation(double lat, double lng) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify notify) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
            loaded = false;
        }
        super.onDestroyView();
    }
}
