package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils' HttpHandler: one file download running on a background thread with
 * HttpURLConnection, reporting to its RequestCallBack on the main thread, and cancellable.
 * With autoResume a partly downloaded target file is continued with a Range request.
 */
public class HttpHandler<T> implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final File target;
    private final boolean autoResume;
    private final RequestCallBack<T> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile boolean finished;
    private volatile HttpURLConnection connection;

    public HttpHandler(String url, String target, boolean autoResume, RequestCallBack<T> callback) {
        this.url = url;
        this.target = new File(target);
        this.autoResume = autoResume;
        this.callback = callback;
    }

    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callback != null) {
                    callback.onStart();
                }
            }
        });
        EXECUTOR.execute(this);
    }

    /**
     * Stops the download; the callback hears nothing more and the part already saved stays.
     */
    public void cancel() {
        cancelled = true;
        finished = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * True once the download has succeeded, failed or been cancelled.
     */
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        try {
            long existing = autoResume && target.isFile() ? target.length() : 0L;
            HttpURLConnection c = open(existing);
            int code = c.getResponseCode();
            if (code == 416 && existing > 0) {
                // the saved part can't be continued (already whole, or changed): fetch it anew
                c.disconnect();
                existing = 0L;
                c = open(0L);
                code = c.getResponseCode();
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                c.disconnect();
                fail(new HttpException(code, "HTTP " + code + " " + c.getResponseMessage()), c.getResponseMessage());
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && existing > 0;
            long length = c.getContentLengthLong();
            final long total = length < 0 ? -1 : (append ? existing + length : length);
            long current = append ? existing : 0L;
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(target, append);
            try {
                byte[] buffer = new byte[8192];
                int n;
                long lastReport = 0L;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        progress(total, current);
                    }
                }
            } finally {
                out.close();
                in.close();
                c.disconnect();
            }
            if (cancelled) {
                return;
            }
            progress(total < 0 ? current : total, current);
            succeed(code);
        } catch (IOException e) {
            if (!cancelled) {
                fail(new HttpException(e.getMessage(), e), e.getMessage());
            }
        }
    }

    private HttpURLConnection open(long from) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        c.setInstanceFollowRedirects(true);
        if (from > 0) {
            c.setRequestProperty("Range", "bytes=" + from + "-");
        }
        connection = c;
        return c;
    }

    private void progress(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && callback != null) {
                    callback.onLoading(total, current, false);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void succeed(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                finished = true;
                if (callback != null) {
                    callback.onSuccess(new ResponseInfo<T>((T) target, code));
                }
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                finished = true;
                if (callback != null) {
                    callback.onFailure(error, msg);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
