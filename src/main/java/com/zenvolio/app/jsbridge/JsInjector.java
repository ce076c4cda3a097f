package com.zenvolio.app.jsbridge;

import android.webkit.WebView;

/**
 * Runs script in a page. BRIDGE_JS is the page side of the bridge: window.WebViewJavascriptBridge
 * with callHandler, registerHandler and send for the page, and _fetchQueue and
 * _handleMessageFromNative for the app (see BridgeWebView).
 */
final class JsInjector {

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var queue=[],handlers={},callbacks={},uid=1,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "function post(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "queue.push(m);frame.src='vc://__QUEUE_MESSAGE__/';}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(queue);queue=[];frame.src='vc://return/_fetchQueue/'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j),r;"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "if(m.callbackId){var id=m.callbackId;r=function(d){post({responseId:id,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "if(h){h(m.data,r);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    /** Reports the page's image urls as "img:url1,url2,..." (see BridgeWebViewClient). */
    static final String COLLECT_IMAGES_JS = "(function(){var a=[],l=document.getElementsByTagName('img');"
            + "for(var i=0;i<l.length;i++){if(l[i].src){a.push(l[i].src);}}"
            + "window.location.href='img:'+a.join(',');})();";

    private JsInjector() {
    }

    static void inject(WebView view, String script) {
        if (view != null && script != null) {
            view.loadUrl("javascript:" + script);
        }
    }
}
