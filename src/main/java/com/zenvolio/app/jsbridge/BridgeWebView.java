package com.zenvolio.app.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view that talks to its page through the JS bridge. The page queues its messages and
 * navigates to "vc://"; the view then fetches the queue, which comes back as
 * "vc://return/_fetchQueue/[messages]" and goes to {@link MessageDispatcher}. Messages from the app
 * reach the page through WebViewJavascriptBridge._handleMessageFromNative.
 */
public class BridgeWebView extends WebView {

    static final String FETCH_QUEUE = "_fetchQueue";

    private static final String RETURN_PREFIX = "vc://return/";

    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";

    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    final Context context;

    final Map<String, JsBridgeResponse> responseCallbacks = new HashMap<>();

    final Map<String, JsBridgeHandler> handlers = new HashMap<>();

    JsBridgeHandler defaultHandler = new DefaultBridgeHandler();

    String injectedJs = JsInjector.BRIDGE_JS;

    WebViewCallback webViewCallback;

    JsResultCallback resultCallback;

    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Page events and the urls the bridge does not take go to this callback.
     */
    public void setListener(WebViewCallback callback) {
        webViewCallback = callback;
    }

    public void setDefaultHandler(JsBridgeHandler handler) {
        defaultHandler = handler;
    }

    public void setResultCallback(JsResultCallback callback) {
        resultCallback = callback;
    }

    public void registerHandler(String handlerName, JsBridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /**
     * Calls a handler that the page registered; its answer goes to the callback.
     */
    public void callHandler(String handlerName, String data, JsBridgeResponse callback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (callback != null) {
            String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, callback);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        dispatchMessage(this, m);
    }

    /**
     * Sends data to the page's default handler.
     */
    public void send(String data, JsBridgeResponse callback) {
        callHandler(null, data, callback);
    }

    /**
     * Asks the page for the image urls it shows; the first one (or an empty string) goes to the
     * callback, which builds the share card of the page.
     */
    public void setShareCardHandler(ShareCardCallback callback) {
        resultCallback = new ShareCardResultCallback(callback);
        JsInjector.inject(this, JsInjector.COLLECT_IMAGES_JS);
    }

    /**
     * The page navigated to "vc://": fetch its message queue.
     */
    void handleVcAction() {
        responseCallbacks.put(FETCH_QUEUE, new MessageDispatcher(this));
        loadUrl(JS_FETCH_QUEUE);
    }

    /**
     * "vc://return/NAME/DATA": hands DATA to the callback waiting under NAME.
     */
    static void handleReturnUrl(BridgeWebView bridge, String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String functionName = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? null : rest.substring(slash + 1);
        JsBridgeResponse function = bridge.responseCallbacks.remove(functionName);
        if (function != null) {
            function.accept(data);
        }
    }

    static void sendResponse(BridgeWebView bridge, BridgeMessage message) {
        dispatchMessage(bridge, message);
    }

    static void dispatchMessage(BridgeWebView bridge, BridgeMessage message) {
        String json = message.toJsonString();
        if (json == null) {
            return;
        }
        json = json.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
        bridge.loadUrl(String.format(JS_HANDLE_MESSAGE, json));
    }
}
