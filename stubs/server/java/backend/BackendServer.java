// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. An HTTP server on com.sun.net.httpserver with its state in memory, serving the
// routes those three Retrofit interfaces call (src/main/java/ua/wellarix/mobile/data/api). All three use
// the same base URL in di/NetworkModule.kt, so one server answers for all of them at baseUrl(); file
// links it hands out are absolute URLs on the same server.
//
// Use from tests: BackendServer server = BackendServer.start(0); ... server.baseUrl() ... server.stop();
// Run alone:      java -cp <classes>:<resources>:json-simple-1.1.1.jar backend.BackendServer [port]
package backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {
    @FunctionalInterface
    private interface Handler {
        Object handle(Request r) throws IOException;
    }

    /** OPEN: no token (auth/*, files). CALLER: a valid access token. ACCOUNT: and not a guest (else 403). */
    private enum Access { OPEN, CALLER, ACCOUNT }

    private record Route(Access access, Handler handler) {
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Accounts accounts;
    private final Files files;
    private final Map<String, Route> routes = new HashMap<>();
    private final boolean verbose;

    private BackendServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        store = new Store(Catalogue.load());
        accounts = new Accounts(store);
        files = new Files(store);
        Views views = new Views(store);
        CatalogueRoutes catalogue = new CatalogueRoutes(store, views);
        ReaderRoutes reader = new ReaderRoutes(store, views);
        ReviewRoutes reviews = new ReviewRoutes(store, views);
        UserRoutes user = new UserRoutes(store);

        // WellarixAuthApi. auth/signIn serves both signIn and signUp (signUp adds a name).
        route("POST", "auth/signIn", Access.OPEN, accounts::signIn);
        route("POST", "auth/token", Access.OPEN, accounts::verify);
        route("POST", "auth/refresh", Access.OPEN, accounts::refresh);
        route("POST", "auth/guest/signIn", Access.OPEN, accounts::guestSignIn);

        // WellarixApi: catalogue.
        route("GET", "library", Access.CALLER, catalogue::libraries);
        route("GET", "product/library/book", Access.CALLER, r -> catalogue.shelves(r, false));
        route("GET", "product/library/audio", Access.CALLER, r -> catalogue.shelves(r, true));
        route("GET", "product/library/category/book", Access.CALLER, r -> catalogue.category(r, false));
        route("GET", "product/library/category/audio", Access.CALLER, r -> catalogue.category(r, true));
        route("GET", "product/search/book", Access.CALLER, r -> catalogue.search(r, false));
        route("GET", "product/search/audio", Access.CALLER, r -> catalogue.search(r, true));
        route("GET", "product/featured", Access.CALLER, catalogue::featured);
        route("GET", "product/details", Access.CALLER, catalogue::details);
        route("GET", "product/preview", Access.CALLER, catalogue::preview);
        route("PUT", "product/interaction/update", Access.CALLER, catalogue::interaction);
        route("PUT", "product/interaction/share/update", Access.CALLER, catalogue::share);

        // WellarixApi: the caller's books, progress, bookmarks and notes.
        route("GET", "product/wishlist", Access.CALLER, reader::wishlist);
        route("PUT", "product/wishlist/add", Access.CALLER, reader::addToWishlist);
        route("DELETE", "product/wishlist/remove", Access.CALLER, reader::removeFromWishlist);
        route("GET", "product/readinglist/paged", Access.CALLER, reader::readingList);
        route("PUT", "product/readinglist/add", Access.CALLER, reader::addToReadingList);
        route("DELETE", "product/readinglist/remove", Access.CALLER, reader::removeFromReadingList);
        route("GET", "product/purchased", Access.CALLER, reader::purchased);
        route("PUT", "product/progress/update/batch", Access.CALLER, reader::progressBatch);
        route("PUT", "product/progress/analytics/update/batch", Access.CALLER, reader::analyticsBatch);
        route("GET", "product/book/bookmark", Access.CALLER, reader::bookmarks);
        route("PUT", "product/book/bookmark/update", Access.CALLER, r -> reader.updateBookmarks(r, false));
        route("PUT", "product/book/bookmark/update/batch", Access.CALLER, r -> reader.updateBookmarks(r, true));
        route("GET", "product/book/note", Access.CALLER, reader::notes);
        route("PUT", "product/book/note/update", Access.CALLER, r -> reader.updateNotes(r, false));
        route("PUT", "product/book/note/update/batch", Access.CALLER, r -> reader.updateNotes(r, true));
        route("GET", "product/book/note/featured", Access.CALLER, reader::featuredNotes);
        route("PUT", "product/book/note/helpful/add", Access.CALLER, reader::addNoteHelpful);
        route("DELETE", "product/book/note/helpful/remove", Access.CALLER, reader::removeNoteHelpful);

        // WellarixApi: reviews. product/review/details serves loadProductReviewDetails and loadReviewDetails.
        route("GET", "product/review", Access.CALLER, reviews::reviews);
        route("GET", "product/review/details", Access.CALLER, reviews::details);
        route("PUT", "product/review/update", Access.ACCOUNT, reviews::update);
        route("PUT", "product/review/helpful/add", Access.CALLER, reviews::addHelpful);
        route("DELETE", "product/review/helpful/remove", Access.CALLER, reviews::removeHelpful);
        route("PUT", "product/review/notHelpful/add", Access.CALLER, reviews::addNotHelpful);
        route("DELETE", "product/review/notHelpful/remove", Access.CALLER, reviews::removeNotHelpful);

        // WellarixApi: user.
        route("GET", "user/subscription", Access.CALLER, user::subscriptions);
        route("GET", "user/subscription/google/product", Access.CALLER, user::subscriptionProducts);
        route("POST", "user/subscription/google", Access.ACCOUNT, user::saveSubscriptionPurchase);
        route("POST", "user/product/google", Access.ACCOUNT, user::saveProductPurchase);
        route("PUT", "user/promo/apply", Access.ACCOUNT, user::applyPromoCode);
        route("PUT", "user/support", Access.CALLER, user::support);
        route("GET", "user/profile", Access.CALLER, user::profile);
        route("PUT", "user/update", Access.CALLER, user::update);

        // WellarixDownloadingApi.fileDownload (the links' linkFile) and the stream links: files/...
        // Also the image and info URLs the JSON points at.
        route("GET", "files/", Access.OPEN, files::file);
        route("GET", "images/", Access.OPEN, files::image);
        route("GET", "info/", Access.OPEN, files::info);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Boolean.getBoolean("backend.verbose"));
    }

    /** "http://127.0.0.1:PORT/": the base URL for all three Retrofit interfaces (paths are relative). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last sign-in code issued (and printed) for a phone number, or null. */
    public String lastIssuedCode(String phone) {
        synchronized (store) {
            return accounts.lastIssuedCode(phone);
        }
    }

    /** The FCM token and the locale the account with this phone number last sent (user/update), or null. */
    public String[] pushTokenAndLocale(String phone) {
        synchronized (store) {
            Model.User user = store.usersByPhone.get(phone);
            return user == null ? null : new String[] {user.fcmToken, user.locale};
        }
    }

    /** Makes every access token issued so far expired, so the next call gets 401 and the app refreshes. */
    public void expireAccessTokens() {
        synchronized (store) {
            accounts.expireAccessTokens();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port, true);
        System.out.println("[backend] stand-in backend listening on " + server.baseUrl()
                + " (base URL for WellarixApi, WellarixAuthApi and WellarixDownloadingApi)");
        new CountDownLatch(1).await();
    }

    private void route(String method, String path, Access access, Handler handler) {
        routes.put(method + " " + path, new Route(access, handler));
    }

    private void serve(HttpExchange exchange) {
        Response response;
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            Request request = Request.read(exchange, baseUrl());
            response = dispatch(request);
        } catch (ApiError e) {
            response = Response.error(e);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.error(new ApiError(500, "server_error", String.valueOf(e)));
        }
        if (verbose) {
            System.out.println("[backend] " + line + " -> " + response.status);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (IOException e) {
            // The client went away; nothing to tell it.
        } finally {
            exchange.close();
        }
    }

    private Response dispatch(Request r) throws IOException {
        Route route = routes.get(r.method + " " + r.path);
        if (route == null && r.method.equals("GET")) {
            int slash = r.path.indexOf('/');
            route = slash < 0 ? null : routes.get("GET " + r.path.substring(0, slash + 1));
        }
        if (route == null) {
            throw new ApiError(404, ApiError.NOT_FOUND, "No route for " + r.method + " /" + r.path);
        }
        synchronized (store) {
            if (route.access() != Access.OPEN) {
                r.user = accounts.caller(r);
                if (route.access() == Access.ACCOUNT && r.user.guest) {
                    throw ApiError.guestForbidden();
                }
            }
            Object result = route.handler().handle(r);
            return result instanceof Response ? (Response) result : Response.json(200, result);
        }
    }
}
