package com.zenvolio.app.events;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvolio.app.Host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The browser of one of the app's web views, for tests: Robolectric's WebView loads nothing and
 * runs no script, so this does what the web view and the page's script would. It fetches the page
 * the view was told to load (through the stand-in, as the app's own requests go), calls the
 * view's clients as a web view does (onPageStarted, a redirect through shouldOverrideUrlLoading,
 * onReceivedTitle, onPageFinished), and plays the page side of the app's JS bridge (JsInjector's
 * BRIDGE_JS): each call that the page lists in its "bridge-calls" script is queued, announced with
 * "vc://__QUEUE_MESSAGE__/", handed over when the app asks for the queue, and the app's answers
 * fill the page's inputs that wait for them. A link tap goes through shouldOverrideUrlLoading; a
 * form is posted as a browser posts it.
 *
 * Use with @Config(shadows = WebPage.Recorder.class), which keeps every URL the view loads.
 */
public final class WebPage {

    /** WebView's shadow that keeps every loadUrl (the page's script runs from those). */
    @Implements(WebView.class)
    public static class Recorder extends ShadowWebView {
        final List<String> loads = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            if (!url.startsWith("javascript:")) { // a script runs in the page, whose URL stays the view's
                super.loadUrl(url, headers);
            }
            loads.add(url);
        }
    }

    private static final Gson GSON = new Gson();
    private static final String FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String FROM_NATIVE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";

    private final Host host;
    private final WebView view;
    private final Recorder recorder;
    private int seen;
    private int uid;
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private final Map<String, String> callbacks = new LinkedHashMap<>();
    private final Map<String, String> values = new LinkedHashMap<>();
    /** The app's answers to the page's calls, by handler name (the last one of each). */
    public final Map<String, String> answers = new LinkedHashMap<>();
    /** The calls the app made to the page's handlers ({"handlerName","data",...}). */
    public final List<Map<String, Object>> callsFromApp = new ArrayList<>();
    public String url;
    public String html = "";
    /** The HTTP status of the page shown. */
    public int status;

    private WebPage(Host host, WebView view) {
        this.host = host;
        this.view = view;
        this.recorder = Shadow.extract(view);
    }

    /** The page that the view was last told to load, opened as the web view opens it. */
    public static WebPage open(Host host, WebView view) {
        WebPage page = new WebPage(host, view);
        String first = null;
        for (String u : page.recorder.loads) {
            if (!u.startsWith("javascript:")) {
                first = u;
            }
        }
        if (first == null) {
            throw new AssertionError("the web view was told to load no page");
        }
        page.seen = page.recorder.loads.size();
        page.navigate(first, null);
        return page;
    }

    private WebViewClient client() {
        return shadowOf(view).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(view).getWebChromeClient();
    }

    private void navigate(String target, String form) {
        String current = target;
        String body = form;
        for (int hop = 0; hop < 5; hop++) {
            client().onPageStarted(view, current, null);
            host.settle();
            String location;
            try {
                location = fetch(current, body);
            } catch (IOException e) {
                client().onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), current);
                host.settle();
                return;
            }
            if (location == null) {
                break;
            }
            String next = resolve(current, location);
            if (client().shouldOverrideUrlLoading(view, next)) {
                host.settle();
                pump();
                return;
            }
            current = next;
            body = null;
        }
        url = current;
        if (chrome() != null) {
            chrome().onProgressChanged(view, 100);
            chrome().onReceivedTitle(view, title());
        }
        client().onPageFinished(view, current);
        host.settle();
        pump();
        for (Map<String, Object> call : calls()) {
            send(String.valueOf(call.get("handlerName")), (String) call.get("data"), true);
        }
    }

    /** Fetches the URL (POSTs the form when given); answers a redirect's Location, else null. */
    private String fetch(String address, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        if (status >= 300 && status < 400) {
            return c.getHeaderField("Location");
        }
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
            in.close();
        }
        html = bytes.toString(StandardCharsets.UTF_8);
        values.clear();
        return null;
    }

    /** The page side of the bridge: takes what the app loaded into the view since last time. */
    public void pump() {
        while (seen < recorder.loads.size()) {
            String load = recorder.loads.get(seen++);
            if (load.equals(FETCH_QUEUE)) {
                String json = GSON.toJson(queue);
                queue.clear();
                client().shouldOverrideUrlLoading(view, "vc://return/_fetchQueue/" + encode(json));
                host.settle();
            } else if (load.startsWith(FROM_NATIVE)) {
                fromApp(unescape(load.substring(FROM_NATIVE.length(), load.length() - "');".length())));
            } else if (load.startsWith("javascript:") && load.contains("getElementsByTagName('img')")) {
                client().shouldOverrideUrlLoading(view, "img:" + String.join(",", images()));
                host.settle();
            } else if (!load.startsWith("javascript:") && !load.equals("about:blank")) {
                navigate(load, null);
            }
        }
    }

    private void fromApp(String json) {
        Map<String, Object> m = GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        Object responseId = m.get("responseId");
        if (responseId != null) {
            String handler = callbacks.remove(String.valueOf(responseId));
            String data = m.get("responseData") == null ? null : String.valueOf(m.get("responseData"));
            if (handler != null) {
                answers.put(handler, data);
                fill(handler, data);
            }
        } else {
            callsFromApp.add(m);
        }
    }

    /** The page calls the app's handler, as WebViewJavascriptBridge.callHandler does. */
    public void send(String handler, String data, boolean withCallback) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("handlerName", handler);
        m.put("data", data);
        if (withCallback) {
            String id = "cb_" + (++uid) + "_" + System.currentTimeMillis();
            callbacks.put(id, handler);
            m.put("callbackId", id);
        }
        queue.add(m);
        client().shouldOverrideUrlLoading(view, "vc://__QUEUE_MESSAGE__/");
        host.settle();
        pump();
    }

    /** Lets the app's answers that come later (after a request) reach the page. */
    public WebPage awaitAnswer(String handler, long millis) {
        host.await(() -> {
            pump();
            return answers.containsKey(handler);
        }, millis);
        return this;
    }

    /** Taps the link with the text, as a user in the web view does. */
    public void tapLink(String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (m.find()) {
            if (unhtml(m.group(2)).equals(text)) {
                String href = resolve(url, unhtml(m.group(1)));
                if (!client().shouldOverrideUrlLoading(view, href)) {
                    navigate(href, null);
                } else {
                    host.settle();
                    pump();
                }
                return;
            }
        }
        throw new AssertionError("no link " + text + " on " + url + ": " + text());
    }

    /** Taps the button with the text: it makes the bridge call it names. */
    public void tapButton(String text) {
        Matcher m = Pattern.compile("<button type=\"button\" data-bridge-call=\"([^\"]*)\">([^<]*)</button>").matcher(html);
        while (m.find()) {
            if (unhtml(m.group(2)).equals(text)) {
                Map<String, Object> call = GSON.fromJson(unhtml(m.group(1)), new TypeToken<Map<String, Object>>() { }.getType());
                send(String.valueOf(call.get("handlerName")), (String) call.get("data"), false);
                return;
            }
        }
        throw new AssertionError("no button " + text + " on " + url + ": " + text());
    }

    /** Fills the form's fields with the values and sends it (a POST), as a browser does. */
    public void submit(String formId, Map<String, String> typed) {
        Matcher f = Pattern.compile("<form id=\"" + Pattern.quote(formId) + "\" method=\"post\" action=\"([^\"]*)\">(.*?)</form>",
                Pattern.DOTALL).matcher(html);
        if (!f.find()) {
            throw new AssertionError("no form " + formId + " on " + url + ": " + text());
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher in = Pattern.compile("<input name=\"([^\"]*)\" type=\"[^\"]*\" value=\"([^\"]*)\"").matcher(f.group(2));
        while (in.find()) {
            String name = unhtml(in.group(1));
            fields.put(name, values.containsKey(name) ? values.get(name) : unhtml(in.group(2)));
        }
        fields.putAll(typed);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        navigate(resolve(url, unhtml(f.group(1))), body.toString());
    }

    /** The text the page shows. */
    public String text() {
        String body = html.replaceAll("(?s)<script.*?</script>", "").replaceAll("(?s)<title>.*?</title>", "");
        return unhtml(body.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
    }

    public String title() {
        Matcher m = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(html);
        return m.find() ? unhtml(m.group(1)) : "";
    }

    private List<Map<String, Object>> calls() {
        Matcher m = Pattern.compile("<script type=\"application/json\" id=\"bridge-calls\">(.*?)</script>", Pattern.DOTALL)
                .matcher(html);
        if (!m.find()) {
            return new ArrayList<>();
        }
        return GSON.fromJson(m.group(1).replace("<\\/", "</"), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    private List<String> images() {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<img src=\"([^\"]*)\">").matcher(html);
        while (m.find()) {
            out.add(unhtml(m.group(1)));
        }
        return out;
    }

    /** Inputs that wait for a call's answer take their value from it (data-bridge, data-value). */
    private void fill(String handler, String answer) {
        Matcher m = Pattern.compile("<input name=\"([^\"]*)\"[^>]*data-bridge=\"" + Pattern.quote(handler)
                + "\" data-value=\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            Object v = answer == null ? null : GSON.fromJson(answer, Object.class);
            for (String part : m.group(2).split("\\.")) {
                v = v instanceof Map ? ((Map<?, ?>) v).get(part) : null;
            }
            if (v instanceof Double && ((Double) v) == Math.floor((Double) v)) {
                v = ((Double) v).longValue();
            }
            if (v != null) {
                values.put(unhtml(m.group(1)), String.valueOf(v));
            }
        }
    }

    private static String resolve(String base, String href) {
        try {
            return new URL(new URL(base), href).toString();
        } catch (IOException e) {
            return href;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    /** Undoes the escaping of BridgeWebView.dispatchMessage. */
    private static String unescape(String js) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < js.length(); i++) {
            char c = js.charAt(i);
            if (c == '\\' && i + 1 < js.length()) {
                char n = js.charAt(++i);
                sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String unhtml(String s) {
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
