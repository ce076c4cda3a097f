/*
 * Builds a two-stage chat connection. A gate client connects first; after its handshake it is
 * asked for a connector host and port, then closed. A connector client is then opened at that
 * address and sends an enter request with uid, token and app version, and its reply goes to the
 * caller's connected handler. One shared instance holds both clients and a timestamp that limits
 * reconnect attempts, and the chat methods send route requests through the connector. Exceptions
 * are logged rather than rethrown, and connector errors also go to the caller's error handler.
 */
package com.zenvolio.app.network.websocket.api;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.websocket.exception.MetallicaException;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.MetallicaClient;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.network.websocket.socket.OnHandshakeSuccessHandler;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PackageInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetallicaApi {
    private static final String TAG = "MetallicaApi";
    /**
     * Created lazily by Instance() and then reused, so all callers share the same clients and
     * reconnect timestamp.
     */
    private static MetallicaApi singleInstance = null;
    private final Logger logger = Logger.getLogger(MetallicaApi.class.getName());
    /**
     * Used only until the gate answers queryEntry, after which it is closed but not set to null.
     */
    MetallicaClient gate_client = null;
    MetallicaClient connector_client = null;
    /**
     * Set when a gate connect starts and reset to 0 on gate handshake, gate error, connector error
     * or a failure while setting up the connector; 0 means no attempt is pending.
     */
    long lastReconnectTimeMillis = 0;

    private MetallicaApi() {
    }

    public static MetallicaApi Instance() {
        if (singleInstance == null) {
            singleInstance = new MetallicaApi();
        }
        return singleInstance;
    }

    /**
     * A null client counts as idle; a client that is open or still opening blocks a new attempt,
     * so a connector in use is never torn down by connect().
     */
    private boolean ableToReconnect() {
        if (connector_client != null) { // Connector已连接或正在连接时不重连
            LogHelper.log(TAG, "connector_client readyState:" + connector_client.getReadyState());
            if (connector_client.isConnected() || connector_client.isConnecting()) {
                return false;
            }
        }
        if (gate_client != null) { // Gate已连接或正在连接时不重连
            LogHelper.log(TAG, "gate_client readyState:" + gate_client.getReadyState());
            if (gate_client.isConnected() || gate_client.isConnecting()) {
                return false;
            }
        }
        return true;
    }

    private void closeConnectorClient() {
        if (connector_client != null) {
            connector_client.close();
        }
    }

    /**
     * Closing leaves the field in place, so ableToReconnect() still reads the closed client's
     * state afterwards.
     */
    final void closeGateClient() {
        if (gate_client != null) {
            gate_client.close();
        }
    }

    /**
     * When the connector is missing or not connected, the request is dropped after a console
     * print: no reconnect is started and the handler is never called.
     */
    public void addMembersToChannel(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.addMembersToChannel", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void closeAllClient() {
        closeGateClient();
        closeConnectorClient();
    }

    /**
     * Returns at once on a bad host or port, while either client is open or opening, or within 10
     * seconds of a pending attempt; the outcome arrives only through the passed handlers.
     */
    public void connect(String host, int port, final String uid, final String token, final OnConnectedHandler onConnectedHandler, final OnDataHandler onMessageHandler, final OnKickHandler onKickHandler, final OnCloseHandler onCloseHandler, final OnErrorHandler onErrorHandler) {
        try {
            if (host == null || "".equals(host) || port <= 0) {
                LogHelper.log(TAG, "connect function receive error parameters.");
                return;
            }
            if (!ableToReconnect()) {
                return;
            }
            // Example: an attempt started at time t; a call at t+3000 gives gapTime 3000 and
            // returns, while a call at t+12000 proceeds. After a reset to 0, gapTime is the full
            // current time and is never under 10000.
            long gapTime = System.currentTimeMillis() - lastReconnectTimeMillis;
            if (gapTime > 0 && gapTime < 10000) {
                LogHelper.log(TAG, "Not time_out, don't need reconnect. gapTime is " + gapTime);
                return;
            }
            // A non-zero value here means the earlier attempt got neither a gate handshake nor any
            // error that resets the timestamp, so it is reported as a gate timeout event.
            if (lastReconnectTimeMillis > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("fail", "gateTimeout");
                MobclickAgent.onEvent(AppApplication.getAppContext(), "ConnectEnter", map);
            }
            // Clears any leftover clients before both fields are replaced.
            closeAllClient();

            gate_client = new MetallicaClient(host, port);
            gate_client.setOnErrorHandler(new OnErrorHandler() {
                @Override
                public void onError(Exception e) {
                    // Resetting lets the next connect() run without waiting out the 10-second
                    // window.
                    lastReconnectTimeMillis = 0;
                    closeGateClient();
                    LogHelper.log(TAG, "gate Error:" + e.getMessage());
                }
            });

            gate_client.setOnHandshakeSuccessHandler(new OnHandshakeSuccessHandler() {
                @Override
                public void onSuccess(JSONObject paras) {
                    try {
                        // The gate answered, so the pending-attempt timestamp is cleared and later
                        // calls are no longer held back by the window.
                        lastReconnectTimeMillis = 0;
                        LogHelper.log(TAG, " gate shake success, -client=" + gate_client.getURI().toString());
                        JSONObject json = new JSONObject();
                        json.put("uid", uid);

                        // The gate is asked, by uid, which connector to use; the reply body must
                        // hold host and port, and a missing key falls to the catch below.
                        gate_client.request("gate.gateHandler.queryEntry", json.toString(), new OnDataHandler() {
                            @Override
                            public void onData(Message message) {
                                try {
                                    // The gate is closed as soon as its reply arrives, even if
                                    // parsing the address then fails.
                                    closeGateClient();
                                    JSONObject json = message.getBodyJson();
                                    final String _host = json.getString("host");
                                    final int _port = json.getInt("port");

                                    connector_client = new MetallicaClient(_host, _port);
                                    // Push and kick handlers are attached before connect() below,
                                    // so the connector has them from its first message.
                                    connector_client.on("onMessage", onMessageHandler);// 设置消息推送通道
                                    connector_client.setOnKickHandler(onKickHandler); // 设置KICK处理通道
                                    connector_client.setOnHandshakeSuccessHandler(new OnHandshakeSuccessHandler() {
                                        @Override
                                        public void onSuccess(JSONObject paras) {
                                            try {
                                                JSONObject json = new JSONObject();
                                                json.put("uid", uid);
                                                json.put("token", token);
                                                // The app's version name is sent with the
                                                // credentials in the enter request.
                                                json.put("version", PackageInfoUtil.getPackageInfo(AppApplication.getAppContext()).versionName);
                                                connector_client.request("connector.entryHandler.enter", json.toString(), new OnDataHandler() {
                                                    @Override
                                                    public void onData(Message message) {
                                                        // The caller learns the connection is ready only
                                                        // from this reply to the enter request, not from the
                                                        // handshake.
                                                        onConnectedHandler.connected(message);
                                                    }
                                                });
                                            } catch (JSONException e) {
                                                LogHelper.log(TAG, "connector request cause JSONException.");
                                            } catch (MetallicaException e) {
                                                LogHelper.log(TAG, "connector request cause MetallicaException.");
                                            } catch (Exception e) {
                                                LogHelper.log(TAG, "connector request cause Exception.");
                                            }

                                        }
                                    });
                                    connector_client.setOnErrorHandler(new OnErrorHandler() {
                                        @Override
                                        public void onError(Exception e) {
                                            LogHelper.log(TAG, "connector Error:" + e.getMessage());
                                            // The timestamp is cleared before the caller's error
                                            // handler runs, so a connect() called from that
                                            // handler is not held back by the 10-second window.
                                            lastReconnectTimeMillis = 0;
                                            onErrorHandler.onError(e);
                                        }
                                    });
                                    // Only the connector's close goes to the caller; closing the
                                    // gate is not reported.
                                    connector_client.setOnCloseHandler(onCloseHandler);
                                    LogHelper.log(TAG, ".connect() connector->host:" + _host + "port:" + _port);
                                    connector_client.connect();
                                } catch (Exception e) {
                                    LogHelper.log(TAG, "connector cause Exception.");
                                    lastReconnectTimeMillis = 0;
                                }
                            }
                        });
                    } catch (MetallicaException e) {
                        LogHelper.log(TAG, "gate request cause MetallicaException.");
                    } catch (JSONException e) {
                        LogHelper.log(TAG, "gate request cause JSONException.");
                    }
                }
            });
            LogHelper.log(TAG, ".connect() gate->host:" + host + ":" + port);
            gate_client.connect();
            // Stamped only after connect() returns without throwing; if it throws, no timestamp is
            // set and the next call is not held back.
            lastReconnectTimeMillis = System.currentTimeMillis();
        } catch (URISyntaxException e) {
            LogHelper.log(TAG, "gate connect cause URISyntaxException.");
        } catch (Exception e) {
            LogHelper.log(TAG, "gate connect cause Exception.");
        }
    }

    /**
     * Same pattern as the other chat requests: JSON body sent on the createGroupChannel route,
     * reply to handler, dropped when the connector is not connected.
     */
    public void createGroupChannel(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.createGroupChannel", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * Sends on the getChannelInfo route.
     */
    public void getChannleInfo(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.getChannelInfo", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * May return null, or a client that has been closed or is still connecting.
     */
    public MetallicaClient getConnectorClient() {
        return connector_client;
    }

    /**
     * Sends on the kickChannel route; the reply goes to the given handler.
     */
    public void kickChannel(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.kickChannel", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * Sends a chat message on the send route; it is dropped with no error to the handler if the
     * connector is not connected.
     */
    public void sendMessage(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.send", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * Replaces the connector without closing the one held before; the chat methods and
     * ableToReconnect() then use the new one.
     */
    public void setConnector_client(MetallicaClient connector_client) {
        this.connector_client = connector_client;
    }

    /**
     * Sends on the updateChannelInfo route.
     */
    public void updateChannelInfo(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.updateChannelInfo", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * Sends on the updateReadFlag route; a null json throws inside the try and is only logged as a
     * warning.
     */
    public void updateReadFlag(JSONObject json, OnDataHandler handler) {
        try {
            if (connector_client == null || !connector_client.isConnected()) {
                System.out.println("need reconnect!");
            } else {
                connector_client.request("chat.chatHandler.updateReadFlag", json.toString(), handler);
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }
}
