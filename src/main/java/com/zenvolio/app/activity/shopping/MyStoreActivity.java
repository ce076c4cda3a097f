/*
 * Shows the user's store page in a MyBridgeWebView, using a URL built from the role and interest
 * ids in the intent. A progress bar is driven by StoreProgressHandler and by MyWebChromeClient,
 * which share this activity's progressBar and handler fields. The back key and the left navigation
 * button step back through web history before closing the screen. The right button opens a share
 * dialog for a store card built from the owner name, the image URL and both ids.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import org.json.JSONObject;

public class MyStoreActivity extends NavigationBarActivity {
	private long roleId;
	private long interestId;
	private String name;
	private String imageUrl;
	private MyBridgeWebView webView;
	private String pageUrl;

	/**
	 * Package-private, so MyWebChromeClient can read them. Both are assigned in onCreate before
	 * the page starts loading.
	 */
	ProgressBar progressBar;
	StoreProgressHandler handler;

	public static Intent createIntent(Activity activity, long user_id,
			long interestId, String name, String iamgeUrl) {
		Intent intent = new Intent(activity, MyStoreActivity.class);
		intent.putExtra("role_id", user_id);
		intent.putExtra("intrest_id", interestId);
		intent.putExtra("name", name);
		// The key is spelled "iamgeUrl", which must match the read in onCreate.
		intent.putExtra("iamgeUrl", iamgeUrl);
		return intent;
	}

	/**
	 * The screen closes only when the WebView has no page to go back to, so back first undoes
	 * in-page navigation.
	 */
	private void goBackOrFinish() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	/**
	 * Sets the bar to zero, drops any queued what=1 message, then hides the bar.
	 */
	final void resetProgress() {
		progressBar.setProgress(0);
		if (handler.hasMessages(1))
			handler.removeMessages(1);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		goBackOrFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roleId = getIntent().getLongExtra("role_id", -1);
		interestId = getIntent().getLongExtra("intrest_id", -1);
		name = getIntent().getStringExtra("name");
		imageUrl = getIntent().getStringExtra("iamgeUrl");
		setContentView(R.layout.activity_activity_info);
		setNavigationTitle("我的小店");
		setNavigationRightIcon(R.drawable.title_more_selector);

		progressBar = (ProgressBar) findViewById(R.id.progress);
		// A what=1 message is queued for 100 ms later. resetProgress and MyWebChromeClient remove
		// it if it is still pending.
		handler = new StoreProgressHandler(MyStoreActivity.this);
		handler.sendEmptyMessageDelayed(1, 100);
		progressBar.setVisibility(View.VISIBLE);
		webView = (MyBridgeWebView) findViewById(R.id.webView);

		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);

		webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new MyWebChromeClient(this));
		webView.setListener(new StoreWebViewClient(this));
		webView.setDefaultHandler(new DefaultBridgeHandler());

		// The ids are turned into strings and URL-encoded, so a missing extra sends "-1".
		pageUrl = "https://www.shop.example/app/page?pid=myshop" + "&rid="
				+ CommonUtils.urlEncode(roleId + "") + "&iid="
				+ CommonUtils.urlEncode(interestId + "");
	

		webView.loadUrl(pageUrl);
	}

	@Override
	public void onNavigationLeftClick() {
		goBackOrFinish();
	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
		// A JSONException from put, or any failure while showing the dialog, is caught and nothing
		// is shown.
		try {
			CommonCard cardInfo = new CommonCard();
			// String concatenation turns a null name into the text "null" followed by 的小店.
			cardInfo.setCardTitle(name+"的小店");
			cardInfo.setCardType(2000);
			cardInfo.setCardDescr("");
			JSONObject json = new JSONObject();
			// The card's click payload is a JSON object holding rid and iid as numbers.
			json.put("rid", roleId);
			json.put("iid", interestId);
			cardInfo.setCardImage(imageUrl);
			cardInfo.setCardClick(json.toString());

			CardShareDialog.getInstance().showDialog(this, cardInfo);
		} catch (Exception e) {
		}
	}

}
