/*
 * Hosts a bridge-enabled WebView that loads the URL passed in the intent and exposes native
 * features to the page through named JS handlers (download, chooseImages, uploadImage, shareUrl,
 * share card and preview). The helper methods below open the album picker, compress an image and
 * upload it to OSS, report progress, open a URL in another app or download a file. Results go back
 * to the page through the stored JsBridgeResponse callbacks. MyWebChromeClient swaps the WebView
 * for a full-screen container while HTML video shows a custom view. Weibo share replies arrive
 * through onNewIntent and onResponse. WeChat share events reach a listener that is registered in
 * onCreate and removed in onDestroy.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.jsbridge.DefaultBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.jsbridge.MyBridgeWebView;
import com.zenvolio.app.login.WeiboShareHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.websocket.utils.StringUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app880.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends NavigationBarActivity implements
		IWeiboHandler.Response {

	/**
	 * Registered with WeixinShareHelper in onCreate and cleared in onDestroy, so the same instance
	 * must be used for both calls.
	 */
	private ConversationChangeListener lifecycleListener = new WebActivityRefreshCallback(this);

	/**
	 * 注册js handler
	 */
	private void registerJsHandlers() {
		// Must run after webView has been found in onCreate; it is called last on the normal start
		// path.
		webView.registerPreviewHandler(this);
		webView.registerHandler("download", new WebOpenUrlHandler(this));
        webView.registerHandler("chooseImages", new WebChooseImageHandler(this));
        webView.registerHandler("uploadImage", new WebUploadImageHandler(this));
        webView.registerHandler("shareUrl", new WebShareHandler(this));
	}

    /**
     * 打开图库
     */
	void openImageChooser(int count) {
        // A count of 1 uses the single-image picker with code 100. Any other count uses the multi
        // picker capped at count with code 101. onActivityResult tells the two replies apart by
        // these codes.
        if (count == 1) {
            CommonUtils.startImagePicker(this, OPEN_ALBUM_IMAGE);
        } else {
            CommonUtils.startMultiImagePicker(this, count, OPEN_ALBUM_IMAGES);
        }
    }

    /**
     * 压缩图片
     */
    void uploadImages(int count, final String path) {
        // Only the one given path is compressed. count is handed on to the callback, which carries
        // the upload flow forward.
        BitmapCompressor.compressAsync(new String[] {path}, new WebImageCompressCallback(this, count));
    }

    /**
     * 上传到服务器
     */
	final void uploadToOss(int count, String path, String uploadObjectKey) {
        // The upload task is handed to cancelTaskOnDestroy, tying it to this activity's lifetime.
        // Its object name is made unique from the current role id, and the listener receives the
        // local path, key and count.
        cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(),
                2, uploadObjectKey,
                CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(bindIid).getId()),
                new WebImageUploadListener(this, path, uploadObjectKey, count)));
    }

    void showUploadProgress(long total, long received) {
	    JSONObject object = new JSONObject();
        try {
            object.put("total", total);
            object.put("received", received);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends progress to the page, for example {"total":1000,"received":250} when a quarter of
        // a 1000-byte upload is done.
        webView.callHandler("vc.showProgressTips", object.toString(), new WebJsCallback(this));
    }

    void sendResult(JsBridgeResponse callback) {
	    JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null callback means the page asked for no reply, so nothing is sent.
        if (callback != null) {
            callback.accept(resultJson.toString());
        }
    }

    void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    void downloadFile(String fileName, String fileUrl) {
        // The download runs as an async task off the main thread.
        CommonUtils.executeAsyncTask(new WebActivityDbTask(this, fileName, fileUrl));
    }

    final void sendFailureResult() {
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("success", 0);
            resultJson.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports success 0 to the page through shareCallback.
        shareCallback.accept(resultJson.toString());
    }

	@Override
	public void onBackPressed() {
		handleBack();
	}

    private void handleBack() {
        // Back first walks the page history. The activity closes only when there is none, for both
        // the system back key and the navigation bar's left button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


	@Override
	public void finish() {
        // new Handler() binds to the calling thread's looper. WebViewCleanupTask therefore runs
        // about 500 ms after finish, on the same thread.
        new Handler().postDelayed(new WebViewCleanupTask(this), 500);

		super.finish();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only errCode 0 counts as a successful Weibo share. Any other reply sends nothing back to
		// the page.
		if (baseResp != null && baseResp.errCode == 0) {
            sendResult(weiboCallback);
		}
	}

	/**
	 * Weibo share helper singleton, fetched in onCreate.
	 */
	WeiboShareHelper shareManager;

	/**
	 * URL from the "url" intent extra that onCreate loads.
	 */
	String pageUrl;
	
	/**
	 * Static nested class that reaches the activity's views and fields only through the explicit
	 * activity reference.
	 */
	static class MyWebChromeClient extends WebChromeClient {

	    private View mVideoProgressView;

		final WebActivity activity;

		MyWebChromeClient(WebActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public View getVideoLoadingProgressView() {
			// The progress view is inflated once, on first request, and then reused.
			if (mVideoProgressView == null) {
				mVideoProgressView = activity.mLayoutInflater.inflate(R.layout.video_pro_layout, null);
			}
			return mVideoProgressView;
		}
		
		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// Without a custom view there is nothing to undo. Otherwise the WebView is restored,
			// the container is hidden and emptied, and the page is told the view is gone.
			// customView is cleared last so the next onShowCustomView accepts a new view.
			if (activity.customView == null)
				return;
			activity.webView.setVisibility(View.VISIBLE);
			activity.customViewContainer.setVisibility(View.GONE);
			activity.customView.setVisibility(View.GONE);
			activity.customViewContainer.removeView(activity.customView);
			activity.customViewCallback.onCustomViewHidden();
			activity.customView = null;
		}
		
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Only one custom view is shown at a time. A second request is immediately reported as
			// hidden.
			if (activity.customView != null) {
				callback.onCustomViewHidden();
			} else {
				activity.customView = view;
				activity.webView.setVisibility(View.GONE);
				activity.customViewContainer.setVisibility(View.VISIBLE);
				activity.customViewContainer.addView(view);
				activity.customViewCallback = callback;
			}
		}
		
		@Override
		public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		    // The requested orientation is ignored, and the call is handled like the two-argument
		    // form.
		    onShowCustomView(view, callback);
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Kept in pageTitle as well as shown in the navigation bar.
			activity.pageTitle = title;
			activity.setNavigationTitle(title);
		}
		
		// 不处理文件选择
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		}

		/**
		 * All overloads funnel into the single-argument version, so every signature the WebView
		 * may call behaves the same.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType) {
			openFileChooser(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			openFileChooser(uploadMsg);
		}

	}
	
    /**************************   视频播放  *********************/
    View customView;
    /**
     * Full-screen holder for video. customView is non-null exactly while a custom view is attached
     * to it.
     */
    FrameLayout customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;
    MyBridgeWebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
        WeixinShareHelper.setShareCallback(lifecycleListener);
		shareManager = WeiboShareHelper.getInstance();
		pageUrl = getIntent().getStringExtra("url");
		// A start from the Weibo SDK request action with no URL closes the screen at once and
		// skips all WebView setup.
		if (!StringUtils.isEmpty(getIntent().getAction())
				&& "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(getIntent()
						.getAction())
				&& StringUtils.isEmpty(pageUrl)) {
			finish();
		} else {
			MyWebChromeClient client = new MyWebChromeClient(this);
			customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
			webView = (MyBridgeWebView) findViewById(R.id.webView);
            // JavaScript, DOM storage, zoom, popup windows and file access are all enabled for the
            // page.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.setDefaultHandler(new DefaultBridgeHandler());
            webView.setListener(new WebPageListener(this));
            webView.setWebChromeClient(client);
			// pageUrl is loaded even when it is empty, but the "more" icon appears only when it is
			// non-empty.
			webView.loadUrl(pageUrl);
			if (!TextUtils.isEmpty(pageUrl)) {
                setNavigationRightIcon(R.drawable.title_more_selector);
			}
            // 延迟刷新页面
            Handler handler = new Handler();
            // WebViewRefreshTask runs about 500 ms after setup, on this thread.
            handler.postDelayed(new WebViewRefreshTask(this), 500);

			registerJsHandlers();
		}
	}

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The Weibo SDK parses the returned intent and reports to onResponse on this activity.
		WeiboShareHelper.getInstance().getShareApi().handleWeiboResponse(intent, this);
	}


	@Override
	protected void onDestroy() {
        WeixinShareHelper.clearShareCallback(lifecycleListener);
		super.onDestroy();
	}
	

	@Override
	public void onNavigationLeftClick() {
        handleBack();
	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
        // The share card handler is installed only after the base class has handled the
        // right-button click.
        webView.setShareCardHandler(new WebShareCardHandler(this));
	}

	/**
	 * Request codes that tell the multi-image (101) and single-image (100) picker results apart.
	 */
	protected static final int OPEN_ALBUM_IMAGES = 101;
	protected static final int OPEN_ALBUM_IMAGE = 100;
    String pageTitle;

    JsBridgeResponse weiboCallback;

    JsBridgeResponse shareCallback;

    JsBridgeResponse imageCallback;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == OPEN_ALBUM_IMAGE) {
                if (imageCallback != null) {
                    // The single picked path is sent as a one-element array, for example
                    // {"success":1,"localIds":["/sdcard/a.jpg"]}.
                    String path = data.getStringExtra("extra_single_image_path");
                    JSONObject result = new JSONObject();
                    try {
                        result.put("success", 1);
                        JSONArray array = new JSONArray();
                        array.put(path);
                        result.put("localIds", array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imageCallback.accept(result.toString());
                }
            } else if (requestCode == OPEN_ALBUM_IMAGES) {
                // Every returned path goes into localIds in the picker's order.
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                JSONObject result = new JSONObject();
                try {
                    result.put("success", 1);
                    JSONArray array = new JSONArray();
                    for (String path: paths) {
                        array.put(path);
                    }
                    result.put("localIds", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                imageCallback.accept(result.toString());
            }
        } else if (requestCode == OPEN_ALBUM_IMAGE || requestCode == OPEN_ALBUM_IMAGES) {
            // Any non-OK result for either picker code, such as a cancel, reports success 0 with
            // an empty localIds array.
            JSONObject result = new JSONObject();
            try {
                result.put("success", 0);
                result.put("localIds", new JSONArray());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imageCallback.accept(result.toString());
        }
    }

}
