/*
 * Stands in for the app's backend, which can't be had here: one small HTTP server on this
 * machine's loopback serving the internet platform's gateway (POST gateway/index, see Gateway)
 * and the REST services under jklApi/rest/ and mhealth/dhccApi/ (see RestApi), on data kept in
 * memory from the seed files in stubs/backend/data/seed (see Store). Each part adds its
 * operations in its own *Operations class, registered in the constructor.
 *
 * Run alone: main (port from system property followup.server.port, default 18080). In tests and
 * the start command: BackendServer.startShared(), which also points the app at it through the
 * system property followup.server that com.fenrivan.library.Constant reads.
 */
package com.fenrivan.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String PORT_PROPERTY = "followup.server.port";
    public static final String SERVER_PROPERTY = "followup.server";
    public static final int DEFAULT_PORT = 18080;

    private static BackendServer shared;

    private final Store store;
    private final Gateway gateway;
    private final RestApi rest;
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer() {
        this(Store.fromSeed());
    }

    public BackendServer(Store store) {
        this.store = store;
        this.gateway = new Gateway(store);
        this.rest = new RestApi(store);
        AccountOperations.register(gateway);
        AccountSettingOperations.register(gateway);
        DossierOperations.register(gateway);
        PlansOperations.register(gateway);
        MainOperations.register(gateway);
        WorkbenchOperations.register(gateway);
        WorkbenchOperations.register(rest);
        ServicesOperations.register(gateway);
        ServicesOperations.register(rest);
        ConsultOperations.register(gateway);
        ConsultOrderListOperations.register(gateway);
        CallOperations.register(gateway);
        StatisticsOperations.register(gateway);
        PrescribeOperations.register(gateway);
        FeedbackOperations.register(gateway);
        DirectoryOperations.register(gateway);
        RegisterOperations.register(gateway);
        FileOperations.register(gateway);
        HisOperations.register(gateway);
    }

    /** Listens on the loopback address; port 0 takes a free one. Returns the port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return port();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/gateway/index", gateway);
        server.createContext("/jklApi/rest/", rest);
        server.createContext("/mhealth/dhccApi/", rest);
        server.createContext("/mhealthApi/cueandhelp/", FeedbackOperations.helpPage(store));
        server.createContext("/csm/", new FormPages(store));
        server.createContext("/mhealthApi/apphtm/cgm/", new SugarObservePages(store));
        server.createContext("/his/emr/", new HisOperations(store));
        server.createContext("/mhealthApi/rest/attachment/upload", new FileOperations(store));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        http = server;
        return port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Constant wants (with the trailing slash). */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public Gateway gateway() {
        return gateway;
    }

    public RestApi rest() {
        return rest;
    }

    /** The SMS code the stand-in last "sent" to the phone and that is still good. */
    public Optional<String> sentSmsCode(String phone) {
        synchronized (store) {
            return AccountOperations.sentCode(store, phone);
        }
    }

    /**
     * The one server of this class loader, started on first call (port from followup.server.port,
     * else a free one), with followup.server set to its URL. Call it before the app's Constant is
     * first read: under Robolectric, in the test class's static initializer or @BeforeClass, which
     * run before any app code of the test.
     */
    public static synchronized BackendServer startShared() {
        if (shared == null) {
            BackendServer server = new BackendServer();
            try {
                server.start(Integer.getInteger(PORT_PROPERTY, 0));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            shared = server;
        }
        System.setProperty(SERVER_PROPERTY, shared.url());
        checkAppPointsHere(shared.url());
        return shared;
    }

    /**
     * The app's Constant reads followup.server once; if it was read before startShared, its URLs
     * name another server. Fails loudly then rather than letting calls go astray.
     */
    private static void checkAppPointsHere(String url) {
        try {
            Class<?> constant = Class.forName("com.fenrivan.library.Constant", true, BackendServer.class.getClassLoader());
            Object baseUrl = constant.getField("BASE_URL").get(null);
            if (!url.equals(baseUrl)) {
                throw new IllegalStateException("com.fenrivan.library.Constant was read before BackendServer.startShared() "
                        + "and points at " + baseUrl + ", not at the stand-in (" + url + ")");
            }
        } catch (ReflectiveOperationException e) {
            // No app on the class path: nothing to point.
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("[backend] stand-in listening at " + server.url() + " (loopback only)");
        synchronized (server.store) {
            server.store.all("doctors").forEach(d -> System.out.println("[backend] doctor "
                    + Store.text(d, "phone") + " / " + Store.text(d, "password") + "  " + Store.text(d, "name")
                    + "  audit " + Store.text(d, "auditStatus")));
        }
        Thread.currentThread().join();
    }
}
