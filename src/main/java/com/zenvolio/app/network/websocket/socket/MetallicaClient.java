package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.exception.MetallicaException;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One socket to a chat server (the gate or a connector), speaking the package protocol of
 * MetallicaMessage over a WebSocket at ws://host:port.
 * <p>
 * connect() opens the socket; once open, the client sends its handshake. The server's handshake
 * reply (code 200) is acknowledged, heartbeats start at the interval it gives (in seconds), and the
 * handshake handler is called: only then is the client connected and may send requests. Each
 * request gets the next id, and the reply with that id goes to the handler given with the request.
 * Pushes go to the handlers registered with on() for their route. A kick package calls the kick
 * handler; a close calls the close handler once.
 * <p>
 * Handlers run on the socket's own thread.
 */
public class MetallicaClient extends WebSocketClient {
    private static final int STATE_INIT = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_HANDSHAKING = 2;
    private static final int STATE_WORKING = 3;
    private static final int STATE_CLOSED = 4;

    private volatile int state = STATE_INIT;
    private int requestId = 0;
    private final Map<Integer, OnDataHandler> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, String> requestRoutes = new ConcurrentHashMap<>();
    private final Map<String, List<OnDataHandler>> routeHandlers = new ConcurrentHashMap<>();
    private Timer heartbeatTimer;

    private OnHandshakeSuccessHandler onHandshakeSuccessHandler;
    private OnErrorHandler onErrorHandler;
    private OnCloseHandler onCloseHandler;
    private OnKickHandler onKickHandler;

    public MetallicaClient(String host, int port) throws URISyntaxException {
        super(new URI("ws://" + host + ":" + port));
        // The opening handshake is an HTTP request: it goes through the HTTP proxy that the
        // system names for the host, if any, which then resolves the name (a tunnel by CONNECT).
        Proxy proxy = httpProxy(host, port);
        if (proxy != null) {
            setProxy(proxy);
            setDnsResolver(null);
        }
    }

    private static Proxy httpProxy(String host, int port) {
        try {
            for (Proxy proxy : ProxySelector.getDefault().select(new URI("http://" + host + ":" + port))) {
                if (proxy.type() == Proxy.Type.HTTP) {
                    return proxy;
                }
            }
        } catch (Exception e) {
            // no proxy
        }
        return null;
    }

    public void setOnHandshakeSuccessHandler(OnHandshakeSuccessHandler handler) {
        this.onHandshakeSuccessHandler = handler;
    }

    public void setOnErrorHandler(OnErrorHandler handler) {
        this.onErrorHandler = handler;
    }

    public void setOnCloseHandler(OnCloseHandler handler) {
        this.onCloseHandler = handler;
    }

    public void setOnKickHandler(OnKickHandler handler) {
        this.onKickHandler = handler;
    }

    /**
     * Registers a handler for the pushes on a route. Several handlers may share a route.
     */
    public void on(String route, OnDataHandler handler) {
        if (route == null || handler == null) {
            return;
        }
        List<OnDataHandler> handlers = routeHandlers.get(route);
        if (handlers == null) {
            handlers = new ArrayList<>();
            routeHandlers.put(route, handlers);
        }
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    @Override
    public void connect() {
        state = STATE_CONNECTING;
        super.connect();
    }

    /**
     * Closes the socket; the client is no longer connected or connecting from here on.
     */
    @Override
    public void close() {
        state = STATE_CLOSED;
        stopHeartbeat();
        super.close();
    }

    /**
     * True once the handshake is done and until the socket closes.
     */
    public boolean isConnected() {
        return state == STATE_WORKING && isOpen();
    }

    /**
     * True from connect() until the handshake is done, unless the socket closed first.
     */
    public boolean isConnecting() {
        return state == STATE_CONNECTING || state == STATE_HANDSHAKING;
    }

    /**
     * Sends a request; the reply goes to handler (which may be null when no reply is wanted).
     */
    public void request(String route, String msg, OnDataHandler handler) throws MetallicaException {
        if (!isConnected()) {
            throw new MetallicaException("not connected: " + getURI());
        }
        int id;
        synchronized (this) {
            requestId++;
            id = requestId;
        }
        if (handler != null) {
            callbacks.put(id, handler);
            requestRoutes.put(id, route);
        }
        sendPackage(MetallicaMessage.PKG_DATA,
                MetallicaMessage.encodeMessage(id, MetallicaMessage.TYPE_REQUEST, route, msg));
    }

    /**
     * Sends a message that expects no reply.
     */
    public void notify(String route, String msg) throws MetallicaException {
        if (!isConnected()) {
            throw new MetallicaException("not connected: " + getURI());
        }
        sendPackage(MetallicaMessage.PKG_DATA,
                MetallicaMessage.encodeMessage(0, MetallicaMessage.TYPE_NOTIFY, route, msg));
    }

    private void sendPackage(int type, byte[] body) throws MetallicaException {
        try {
            send(MetallicaMessage.encodePackage(type, body));
        } catch (Exception e) {
            throw new MetallicaException("send failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        state = STATE_HANDSHAKING;
        try {
            JSONObject sys = new JSONObject();
            sys.put("type", "java-websocket");
            sys.put("version", "0.0.1");
            JSONObject handshake = new JSONObject();
            handshake.put("sys", sys);
            handshake.put("user", new JSONObject());
            send(MetallicaMessage.encodePackage(MetallicaMessage.PKG_HANDSHAKE, handshake.toString()));
        } catch (Exception e) {
            fireError(e);
        }
    }

    @Override
    public void onMessage(String message) {
        // The protocol is binary; a text frame is taken as the body of a push on "onMessage".
        dispatchPush(new Message(0, MetallicaMessage.TYPE_PUSH, "onMessage", message));
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        for (MetallicaMessage.Package pkg : MetallicaMessage.decodePackages(bytes)) {
            switch (pkg.type) {
                case MetallicaMessage.PKG_HANDSHAKE:
                    handleHandshake(pkg.bodyText());
                    break;
                case MetallicaMessage.PKG_HEARTBEAT:
                    break;
                case MetallicaMessage.PKG_DATA:
                    handleData(pkg.body);
                    break;
                case MetallicaMessage.PKG_KICK:
                    state = STATE_CLOSED;
                    if (onKickHandler != null) {
                        onKickHandler.onKick();
                    }
                    close();
                    break;
                default:
                    break;
            }
        }
    }

    private void handleHandshake(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            fireError(new MetallicaException("bad handshake reply: " + text));
            return;
        }
        if (json.optInt("code") != 200) {
            fireError(new MetallicaException("handshake refused, code " + json.optInt("code")));
            close();
            return;
        }
        try {
            send(MetallicaMessage.encodePackage(MetallicaMessage.PKG_HANDSHAKE_ACK, (byte[]) null));
        } catch (Exception e) {
            fireError(e);
            return;
        }
        state = STATE_WORKING;
        JSONObject sys = json.optJSONObject("sys");
        int heartbeat = sys == null ? 0 : sys.optInt("heartbeat");
        if (heartbeat > 0) {
            startHeartbeat(heartbeat * 1000L);
        }
        if (onHandshakeSuccessHandler != null) {
            onHandshakeSuccessHandler.onSuccess(json);
        }
    }

    private void handleData(byte[] body) {
        Message message;
        try {
            message = MetallicaMessage.decodeMessage(body);
        } catch (RuntimeException e) {
            fireError(new MetallicaException("bad message", e));
            return;
        }
        if (message.getType() == MetallicaMessage.TYPE_RESPONSE) {
            OnDataHandler handler = callbacks.remove(message.getId());
            String route = requestRoutes.remove(message.getId());
            if (handler != null) {
                handler.onData(new Message(message.getId(), message.getType(), route, message.getBody()));
            }
        } else {
            dispatchPush(message);
        }
    }

    private void dispatchPush(Message message) {
        List<OnDataHandler> handlers = routeHandlers.get(message.getRoute());
        if (handlers == null) {
            return;
        }
        List<OnDataHandler> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        for (OnDataHandler handler : copy) {
            handler.onData(message);
        }
    }

    private synchronized void startHeartbeat(long periodMillis) {
        stopHeartbeat();
        heartbeatTimer = new Timer("metallica-heartbeat", true);
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isOpen()) {
                    try {
                        send(MetallicaMessage.encodePackage(MetallicaMessage.PKG_HEARTBEAT, (byte[]) null));
                    } catch (Exception e) {
                        // the close that follows a failed send reports it
                    }
                }
            }
        }, periodMillis, periodMillis);
    }

    private synchronized void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        state = STATE_CLOSED;
        stopHeartbeat();
        callbacks.clear();
        requestRoutes.clear();
        if (onCloseHandler != null) {
            OnCloseHandler handler = onCloseHandler;
            onCloseHandler = null;
            handler.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        fireError(ex);
    }

    private void fireError(Exception e) {
        if (onErrorHandler != null) {
            onErrorHandler.onError(e);
        }
    }
}
