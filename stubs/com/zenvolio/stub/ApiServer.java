package com.zenvolio.stub;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's API servers (the ".example" hosts that the app's requests name), for the
 * OSS object storage (oss-cn-shenzhen.aliyuncs.com), for its token service (keys.example) and for
 * WeChat's sign-in server (api.weixin.qq.com), none of which can be had here. It keeps what the app sends in memory (Store) and answers each
 * endpoint from it, in the JSON that the app's Response classes read.
 *
 * The app reaches it through the JVM's standard proxy settings, with its URLs unchanged: it is an
 * HTTP proxy on 127.0.0.1 (port 18080 unless -Dstub.api.port, or the port of a loopback
 * -Dhttp.proxyHost, says otherwise). surefire's argLine in pom.xml gives the tests
 * <pre>
 *   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080
 *   -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=18080
 *   -Djavax.net.ssl.trustStore=target/stub-tls.p12 -Djavax.net.ssl.trustStorePassword=changeit
 *   -Djavax.net.ssl.trustStoreType=PKCS12
 * </pre>
 * (http.nonProxyHosts keeps the JDK's default, so localhost stays direct); start() fills in those
 * that a JVM was started without. A plain request comes as "GET http://host/path HTTP/1.1" and is
 * answered here. An https one comes as "CONNECT host:443": the server ends the TLS itself, with
 * the key of target/stub-tls.p12 (made by keytool in the build, with every https host of the app
 * as a name; the JVM takes the same file as its trust store), and answers the requests inside. Its
 * TLS runs on Conscrypt when Conscrypt is registered (as under Robolectric), else on the JDK's. A
 * request for any other host passes through to that host untouched.
 *
 * The endpoints are grouped in one class for each part of the app (see Endpoints and
 * EndpointList). An unknown path answers 404 with a JSON failure body; -Dstub.api.log=true logs
 * every request.
 *
 * A test calls ApiServer.start() (and Store.reset() for a clean state); the launcher calls
 * start() before the app starts; main() runs it on its own. start() runs it once per JVM.
 */
public final class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    static final String ACCEPT_THREAD = "stub-api-server";
    private static final int IDLE_TIMEOUT_MS = 600_000; // longer than the clients keep an idle connection
    private static final boolean LOG = Boolean.getBoolean("stub.api.log");

    private static ApiServer running;

    private final int port;
    private final Routes routes = new Routes();
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-api-connection");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket serverSocket;
    private Thread acceptThread;
    private volatile boolean closed;
    private final Map<String, SSLContext> sslContexts = new HashMap<>();
    private KeyManager[] keyManagers;

    private ApiServer(int port) {
        this.port = port;
        for (Endpoints e : EndpointList.all()) {
            routes.addGroup(e);
            e.register(routes);
        }
    }

    /**
     * Starts the server unless it runs already, and returns it. A server that another class
     * loader of this JVM started (Robolectric gives each sandbox its own) is stopped first, so the
     * one that answers uses the Store this caller sees.
     */
    public static synchronized ApiServer start() {
        if (running != null && !running.closed) {
            return running;
        }
        stopOtherLoaders();
        ApiServer server = new ApiServer(configuredPort());
        configureJvm(server.port);
        try {
            server.open();
        } catch (BindException e) {
            throw new IllegalStateException("port " + server.port + " of 127.0.0.1 is taken by another program;"
                    + " stop it, or give the stand-in another port with -Dstub.api.port and the same"
                    + " -Dhttp.proxyPort/-Dhttps.proxyPort", e);
        } catch (IOException e) {
            throw new IllegalStateException("the API server stand-in can't listen on port " + server.port, e);
        }
        running = server;
        return server;
    }

    /** Stops the server if it runs; the Store keeps its data (Store.reset() drops it). */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null && !running.closed;
    }

    /** The port the server listens on (or would listen on). */
    public static int port() {
        ApiServer s = running;
        return s != null ? s.port : configuredPort();
    }

    /** Runs the stand-in on its own until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start();
        System.out.println("API server stand-in on 127.0.0.1:" + server.port
                + " (HTTP proxy; key store " + keyStoreFile() + ")");
        server.acceptThread.join();
    }

    /**
     * Fills in the settings that point this JVM at the stand-in where the command line left them
     * out (they must be in place before the first https request, which fixes the trust store).
     */
    private static void configureJvm(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            String host = System.getProperty(scheme + ".proxyHost");
            if (host == null || host.isEmpty()) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            } else if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
                log(scheme + ".proxyHost is " + host + ": this JVM does not reach the stand-in");
            }
        }
        File keyStore = keyStoreFile();
        if (System.getProperty("javax.net.ssl.trustStore") == null && keyStore.isFile()) {
            System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(keyStorePassword()));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
    }

    static int configuredPort() {
        Integer p = Integer.getInteger("stub.api.port");
        if (p != null) {
            return p;
        }
        String proxyHost = System.getProperty("http.proxyHost");
        Integer proxyPort = Integer.getInteger("http.proxyPort");
        if (proxyPort != null && proxyHost != null
                && (proxyHost.equals("127.0.0.1") || proxyHost.equals("localhost") || proxyHost.equals("[::1]"))) {
            return proxyPort;
        }
        return DEFAULT_PORT;
    }

    static File keyStoreFile() {
        String path = System.getProperty("stub.tls.keystore");
        if (path == null) {
            path = System.getProperty("javax.net.ssl.trustStore");
        }
        return new File(path != null ? path : "target/stub-tls.p12");
    }

    private static char[] keyStorePassword() {
        String pw = System.getProperty("stub.tls.password");
        if (pw == null) {
            pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        return pw.toCharArray();
    }

    /** Ends the accept threads of servers that other class loaders started in this JVM. */
    private static void stopOtherLoaders() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(ACCEPT_THREAD) && t.isAlive()) {
                t.interrupt();
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    // ---- listening

    private void open() throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        try {
            ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 100);
        } catch (IOException e) {
            ss.close();
            throw e;
        }
        ss.setSoTimeout(200); // so the accept loop sees an interrupt
        serverSocket = ss;
        acceptThread = new Thread(this::acceptLoop, ACCEPT_THREAD);
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void acceptLoop() {
        try {
            while (!closed && !Thread.currentThread().isInterrupted()) {
                Socket socket;
                try {
                    socket = serverSocket.accept();
                } catch (SocketTimeoutException e) {
                    continue;
                }
                pool.execute(() -> serveConnection(socket));
            }
        } catch (IOException e) {
            if (!closed) {
                log("accept failed: " + e);
            }
        } finally {
            close();
        }
    }

    private void close() {
        closed = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // closing
        }
        for (Socket s : connections) {
            closeQuietly(s);
        }
        pool.shutdownNow();
        Thread t = acceptThread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Whether this server answers for the host (all of ".example", and every host a route names). */
    boolean serves(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        return h.endsWith(".example") || routes.namesHost(h);
    }

    // ---- one connection

    private void serveConnection(Socket socket) {
        connections.add(socket);
        try {
            socket.setSoTimeout(IDLE_TIMEOUT_MS);
            socket.setTcpNoDelay(true);
            HttpInput in = new HttpInput(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            HttpInput.Head head;
            while (!closed && (head = in.readHead()) != null) {
                if (head.method.equals("CONNECT")) {
                    HostPort target = HostPort.parse(head.target, 443);
                    if (serves(target.host)) {
                        serveTls(socket, in, out, target);
                    } else {
                        tunnel(socket, in, out, target);
                    }
                    return;
                }
                if (!exchange(head, in, out, "http", null)) {
                    return;
                }
            }
        } catch (SocketTimeoutException | EOFException | SocketException e) {
            // the client went away or stayed idle
        } catch (IOException e) {
            if (!closed) {
                log("connection failed: " + e);
            }
        } finally {
            closeQuietly(socket);
            connections.remove(socket);
        }
    }

    private void serveTls(Socket socket, HttpInput in, OutputStream out, HostPort target) throws IOException {
        SSLContext context;
        try {
            context = sslContext();
        } catch (Exception e) {
            log("no TLS for " + target.host + ": " + e.getMessage());
            writeRaw(out, "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
            return;
        }
        writeRaw(out, "HTTP/1.1 200 Connection established\r\n\r\n");
        byte[] early = in.leftover(); // a client waits for the 200, so this is normally empty
        SSLSocket ssl = (SSLSocket) (early.length == 0
                ? context.getSocketFactory().createSocket(socket, target.host, target.port, true)
                : context.getSocketFactory().createSocket(socket, new ByteArrayInputStream(early), true));
        connections.add(ssl);
        try {
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            HttpInput tlsIn = new HttpInput(ssl.getInputStream());
            OutputStream tlsOut = new BufferedOutputStream(ssl.getOutputStream());
            HttpInput.Head head;
            while (!closed && (head = tlsIn.readHead()) != null) {
                if (!exchange(head, tlsIn, tlsOut, "https", target)) {
                    return;
                }
            }
        } finally {
            closeQuietly(ssl);
            connections.remove(ssl);
        }
    }

    /**
     * The server's TLS, on the provider that the JVM's own clients use: Conscrypt when it is
     * registered (Robolectric puts it first), else the JDK's. (The JDK's TLS must not start while
     * Conscrypt comes first: its set-up then asks Conscrypt for curves that Conscrypt lacks.)
     */
    private synchronized SSLContext sslContext() throws Exception {
        String provider = System.getProperty("stub.tls.provider");
        if (provider == null) {
            provider = Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE";
        }
        SSLContext context = sslContexts.get(provider);
        if (context == null) {
            if (keyManagers == null) {
                File file = keyStoreFile();
                if (!file.isFile()) {
                    throw new IOException("key store " + file.getAbsolutePath() + " is missing"
                            + " (the build makes it in generate-test-resources: mvn generate-test-resources)");
                }
                char[] password = keyStorePassword();
                KeyStore keyStore = KeyStore.getInstance(file, password);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keyStore, password);
                keyManagers = kmf.getKeyManagers();
            }
            context = SSLContext.getInstance("TLS", provider);
            context.init(keyManagers, null, null);
            sslContexts.put(provider, context);
        }
        return context;
    }

    /**
     * Reads one request, answers it, and tells whether the connection stays open. tunnelTarget is
     * the CONNECT target of an https connection, null for a plain one.
     */
    private boolean exchange(HttpInput.Head head, HttpInput in, OutputStream out, String scheme, HostPort tunnelTarget)
            throws IOException {
        String target = head.target;
        String hostField = head.field("Host");
        HostPort host;
        String pathAndQuery;
        int schemeEnd = target.indexOf("://");
        if (schemeEnd > 0 && target.substring(0, schemeEnd).matches("(?i)https?")) {
            // absolute form, as a client sends it to a proxy
            String afterScheme = target.substring(schemeEnd + 3);
            int slash = indexOfAny(afterScheme, "/?");
            String authority = slash >= 0 ? afterScheme.substring(0, slash) : afterScheme;
            pathAndQuery = slash >= 0 ? afterScheme.substring(slash) : "/";
            if (pathAndQuery.startsWith("?")) {
                pathAndQuery = "/" + pathAndQuery;
            }
            int defaultPort = target.regionMatches(true, 0, "https", 0, 5) ? 443 : 80;
            host = HostPort.parse(authority, defaultPort);
            if (tunnelTarget == null && !serves(host.host)) {
                HostPort named = hostField == null ? null : HostPort.parse(hostField, defaultPort);
                if (named != null && serves(named.host)) {
                    host = named; // an address in the URL, the name in Host (as the OSS SDK's HttpDNS does)
                } else {
                    forward(head, in, out, host, pathAndQuery);
                    return false;
                }
            }
        } else {
            // origin form: inside a tunnel, or a client that came straight here
            pathAndQuery = target;
            int defaultPort = tunnelTarget != null ? tunnelTarget.port : port;
            if (hostField != null) {
                host = HostPort.parse(hostField, defaultPort);
            } else if (tunnelTarget != null) {
                host = tunnelTarget;
            } else {
                host = new HostPort("127.0.0.1", port);
            }
        }

        byte[] body = readBody(head, out, in);
        int q = pathAndQuery.indexOf('?');
        String path = q >= 0 ? pathAndQuery.substring(0, q) : pathAndQuery;
        String query = q >= 0 ? pathAndQuery.substring(q + 1) : "";
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (String[] f : head.fields) {
            headers.computeIfAbsent(f[0].toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(f[1]);
        }
        StubRequest request = new StubRequest(head.method.toUpperCase(Locale.ROOT), scheme,
                host.host.toLowerCase(Locale.ROOT), host.port, path, query, headers, body);
        StubResponse response = dispatch(request);
        boolean keepAlive = keepAlive(head);
        writeResponse(out, response, request.method().equals("HEAD"), keepAlive);
        if (LOG) {
            log(response.status + " " + request);
        }
        return keepAlive;
    }

    private StubResponse dispatch(StubRequest request) {
        try {
            Routes.Route route = routes.find(request);
            if (route == null) {
                log("404 (no endpoint) " + request);
                return StubResponse.json(404, Json.fail("404", "not_found",
                        "No such API: " + request.method() + " " + request.host() + request.path()));
            }
            StubResponse response = route.handler.handle(request);
            return response != null ? response : StubResponse.empty(204);
        } catch (Fail f) {
            return StubResponse.json(f.status, f.body);
        } catch (Exception | Error e) {
            log("500 " + request + ": " + e);
            e.printStackTrace();
            return StubResponse.json(500, Json.fail("500", "server_error", "Server error"));
        }
    }

    private static byte[] readBody(HttpInput.Head head, OutputStream out, HttpInput in) throws IOException {
        String te = head.field("Transfer-Encoding");
        boolean chunked = te != null && te.toLowerCase(Locale.ROOT).contains("chunked");
        String cl = head.field("Content-Length");
        long length = 0;
        if (!chunked && cl != null) {
            try {
                length = Long.parseLong(cl.trim());
            } catch (NumberFormatException e) {
                throw new IOException("bad Content-Length: " + cl);
            }
        }
        if (!chunked && length <= 0) {
            return new byte[0];
        }
        String expect = head.field("Expect");
        if (expect != null && expect.equalsIgnoreCase("100-continue")) {
            writeRaw(out, "HTTP/1.1 100 Continue\r\n\r\n");
        }
        return chunked ? in.readChunked() : in.readFully(length);
    }

    private static boolean keepAlive(HttpInput.Head head) {
        String connection = head.field("Connection");
        if (connection == null) {
            connection = head.field("Proxy-Connection");
        }
        String c = connection == null ? "" : connection.toLowerCase(Locale.ROOT);
        if (head.version.equals("HTTP/1.0")) {
            return c.contains("keep-alive");
        }
        return !c.contains("close");
    }

    private static void writeResponse(OutputStream out, StubResponse response, boolean head, boolean keepAlive)
            throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        boolean noBody = response.status == 204 || response.status == 304 || response.status < 200;
        if (!noBody) {
            sb.append("Content-Length: ").append(response.body.length).append("\r\n");
        }
        sb.append("Date: ").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))).append("\r\n");
        sb.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!noBody && !head) {
            out.write(response.body);
        }
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 500: return "Internal Server Error";
            case 502: return "Bad Gateway";
            default: return "Status";
        }
    }

    // ---- hosts that are not ours: passed through

    /** A plain request for another host: sent on to it, its answer sent back, then the connection ends. */
    private void forward(HttpInput.Head head, HttpInput in, OutputStream out, HostPort host, String pathAndQuery)
            throws IOException {
        byte[] body = readBody(head, out, in);
        Socket upstream = new Socket();
        try {
            upstream.connect(new InetSocketAddress(host.host, host.port), 10_000);
        } catch (IOException e) {
            closeQuietly(upstream);
            writeRaw(out, "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
            return;
        }
        connections.add(upstream);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(head.method).append(' ').append(pathAndQuery).append(" HTTP/1.1\r\n");
            boolean hasHost = false;
            for (String[] f : head.fields) {
                String name = f[0].toLowerCase(Locale.ROOT);
                if (name.equals("proxy-connection") || name.equals("connection") || name.equals("keep-alive")
                        || name.equals("transfer-encoding") || name.equals("content-length") || name.equals("expect")) {
                    continue;
                }
                hasHost |= name.equals("host");
                sb.append(f[0]).append(": ").append(f[1]).append("\r\n");
            }
            if (!hasHost) {
                sb.append("Host: ").append(host.host).append(host.port == 80 ? "" : ":" + host.port).append("\r\n");
            }
            if (body.length > 0 || head.method.equals("POST") || head.method.equals("PUT")) {
                sb.append("Content-Length: ").append(body.length).append("\r\n");
            }
            sb.append("Connection: close\r\n\r\n");
            OutputStream up = upstream.getOutputStream();
            up.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            up.write(body);
            up.flush();
            upstream.getInputStream().transferTo(out);
            out.flush();
        } finally {
            closeQuietly(upstream);
            connections.remove(upstream);
        }
    }

    /**
     * Hosts of another protocol that a stand-in serves on this machine (the chat socket server's
     * gate, see chat.ChatServer): "host:port" to its local address. A CONNECT for one is tunnelled
     * there.
     */
    private static final Map<String, InetSocketAddress> LOCAL_TUNNELS = new ConcurrentHashMap<>();

    public static void tunnelTo(String hostPort, InetSocketAddress local) {
        LOCAL_TUNNELS.put(hostPort.toLowerCase(Locale.ROOT), local);
    }

    /** A CONNECT for another host (or for a host of LOCAL_TUNNELS): the bytes go both ways untouched. */
    private void tunnel(Socket client, HttpInput in, OutputStream out, HostPort target) throws IOException {
        Socket upstream = new Socket();
        try {
            InetSocketAddress local = LOCAL_TUNNELS.get(target.host.toLowerCase(Locale.ROOT) + ":" + target.port);
            upstream.connect(local != null ? local : new InetSocketAddress(target.host, target.port), 10_000);
        } catch (IOException e) {
            closeQuietly(upstream);
            writeRaw(out, "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
            return;
        }
        connections.add(upstream);
        try {
            writeRaw(out, "HTTP/1.1 200 Connection established\r\n\r\n");
            OutputStream up = upstream.getOutputStream();
            up.write(in.leftover());
            up.flush();
            client.setSoTimeout(0);
            Thread pump = new Thread(() -> {
                try {
                    upstream.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException ignored) {
                    // one side closed
                } finally {
                    closeQuietly(client);
                    closeQuietly(upstream);
                }
            }, "stub-api-tunnel");
            pump.setDaemon(true);
            pump.start();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf, 0, buf.length)) > 0) {
                up.write(buf, 0, n);
                up.flush();
            }
        } catch (IOException ignored) {
            // one side closed
        } finally {
            closeQuietly(upstream);
            connections.remove(upstream);
        }
    }

    // ---- small things

    static final class HostPort {
        final String host;
        final int port;

        HostPort(String host, int port) {
            this.host = host;
            this.port = port;
        }

        static HostPort parse(String authority, int defaultPort) {
            String a = authority.trim();
            int at = a.lastIndexOf('@');
            if (at >= 0) {
                a = a.substring(at + 1);
            }
            if (a.startsWith("[")) {
                int end = a.indexOf(']');
                String h = a.substring(1, end);
                int p = a.length() > end + 2 && a.charAt(end + 1) == ':' ? Integer.parseInt(a.substring(end + 2)) : defaultPort;
                return new HostPort(h, p);
            }
            int colon = a.lastIndexOf(':');
            if (colon >= 0) {
                try {
                    return new HostPort(a.substring(0, colon), Integer.parseInt(a.substring(colon + 1)));
                } catch (NumberFormatException e) {
                    return new HostPort(a.substring(0, colon), defaultPort);
                }
            }
            return new HostPort(a, defaultPort);
        }
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private static void writeRaw(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closing
        }
    }

    static void log(String message) {
        System.err.println("[api-stub] " + message);
    }
}
