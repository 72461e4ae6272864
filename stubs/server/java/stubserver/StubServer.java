/*
 * Stand-in for the novel reader app's own server, written for this project.
 *
 * The real server cannot be had here. This small program answers every endpoint the app calls
 * (the interfaces in network/api and the chapter repository) from the JSON files in stubs/server/data, and does the real
 * work: it filters, sorts and pages by the query, counts views, searches and clicks (the counts
 * change the orders that use them), and keeps users, tokens, feedback and reading logs in memory
 * while it runs.
 *
 * The app keeps its host names; stubs/hosts maps them to 127.0.0.1 (-Djdk.net.hosts.file=stubs/hosts)
 * and requests are told apart by their Host header:
 *   toc.novelreader.example      GET /books/{bookId}/mirrors/{mirrorId}/chapters  (table of contents)
 *   chapter.novelreader.example  GET /chapters/{chapterId}                          (chapter text)
 *   static.reader.example        GET /statement.txt                                 (legal statement)
 *                                GET /covers/{name}                                 (placeholder picture)
 *   any other host               the REST API
 *
 * System properties: stub.server.port (default 80), stub.server.data (default stubs/server/data).
 *
 * Plain Java 8 and Gson. It speaks HTTP/1.1 itself over a ServerSocket and a thread pool (one
 * request per connection) instead of using the JDK's com.sun.net.httpserver: the app's HTTP client,
 * OkHttp 3, sends '{' and '}' unescaped in query strings (every JSON `sort` value), and the JDK
 * server refuses such request lines with a 400 before any handler sees them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Store.Book;
import stubserver.Store.Category;
import stubserver.Store.Feedback;
import stubserver.Store.Keyword;
import stubserver.Store.Rank;
import stubserver.Store.User;

/**
 * Static state only: start() binds the loopback port once, an accept thread hands each connection
 * to a pool of eight daemon threads, and serve() reads one request, routes it by Host header and
 * path while holding the lock on store, and writes one response before closing. Every route reads
 * and changes the same Store, so counters, users, tokens, feedback and reading logs are shared by
 * all requests until the JVM exits.
 */
public final class StubServer {

    static final String TOC_HOST = "toc.novelreader.example";
    static final String CHAPTER_HOST = "chapter.novelreader.example";
    static final String STATIC_HOST = "static.reader.example";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * Non-null once this class bound the port; stop() leaves it and the socket open, so a later
     * start() only clears the down switch.
     */
    private static ServerSocket listener;
    /**
     * Loaded at the first start() and never replaced; serve() also locks on it, so every route
     * runs under the one lock.
     */
    private static Store store;
    /*
     * Robolectric loads this class once per sandbox, but only one copy can listen on the port, so
     * "down", the delay and the offered version are JVM-wide switches kept in system properties.
     */
    private static final String DOWN = "stub.server.down";
    /**
     * Read by configures() on each request, so a change shows on the next /configures call.
     */
    private static final String ANDROID_VERSION = "stub.server.android.version";
    /**
     * Read by serve() before each request with Long.getLong, which gives 0 when the property is
     * missing or not a number.
     */
    private static final String DELAY = "stub.server.delay";

    private StubServer() {
    }

    /**
     * Starts serving on 127.0.0.1 once. If the port is taken (another instance already serves it),
     * returns quietly. The data is read at the first start; state survives stop() and start().
     */
    public static synchronized void start() {
        // Cleared before the early return so that start() after stop() brings a running server
        // back up.
        System.clearProperty(DOWN);
        if (listener != null) return;
        // Only the first call reads the data; later calls keep the counters and accounts built up
        // so far.
        if (store == null) store = Store.load(Paths.get(System.getProperty("stub.server.data", "stubs/server/data")));
        // Integer.getInteger falls back to 80 when the property is missing or not a number.
        int port = Integer.getInteger("stub.server.port", 80);
        ServerSocket socket = null;
        try {
            socket = new ServerSocket();
            // Set before bind so a restart can bind a port whose old connections are still in
            // TIME_WAIT.
            socket.setReuseAddress(true);
            // Loopback only, with a backlog of 50 waiting connections.
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (BindException e) {
            // listener stays null here, which main() reports; a later start() tries to bind again.
            closeQuietly(socket);
            return;
        } catch (IOException e) {
            closeQuietly(socket);
            throw new UncheckedIOException(e);
        }
        // Daemon threads let the JVM exit with the server still running; at most eight requests
        // are served at once and further connections wait in the pool's queue.
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        // A final copy of socket for the lambda below.
        ServerSocket bound = socket;
        Thread acceptor = new Thread(() -> acceptLoop(bound, pool), "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        // Set last, so listener is non-null only when the accept thread is running.
        listener = socket;
    }

    /** Goes down: connections are closed unanswered until start() (the app sees a server that is down). */
    public static synchronized void stop() {
        // Only a flag: the socket stays bound and acceptLoop checks it per connection, so a
        // request already handed to the pool is still answered.
        System.setProperty(DOWN, "true");
    }

    /** Answers each request this many milliseconds late (a slow network); 0 answers at once. */
    public static void setDelay(long millis) {
        System.setProperty(DELAY, String.valueOf(millis));
    }

    /** The version /configures offers as the newest Android release; null goes back to the data file's. */
    public static void setAndroidVersion(String ver) {
        // null removes the property, so configures() adds no override.
        if (ver == null) {
            System.clearProperty(ANDROID_VERSION);
        } else {
            System.setProperty(ANDROID_VERSION, ver);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // start() returns quietly when the port is taken, so the check below is what tells the two
        // cases apart.
        start();
        // Locks the class, as start() is synchronized on it, to read listener.
        synchronized (StubServer.class) {
            if (listener == null) {
                System.err.println("stub server: port " + Integer.getInteger("stub.server.port", 80) + " is already in use");
                System.exit(1);
            }
            System.out.println("stub server listening on 127.0.0.1:" + listener.getLocalPort());
        }
        // Nothing counts this latch down, so main waits for good while the daemon threads serve.
        new CountDownLatch(1).await();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request, decoded. */
    static final class Req {
        /**
         * auth holds the raw Authorization value, which is looked up whole as a token.
         */
        String method, host, path, auth;
        /**
         * Percent-decoded path segments with empty ones dropped, so "/books//b1/" gives [books,
         * b1].
         */
        List<String> seg = new ArrayList<>();
        Map<String, String> query, form;

        /**
         * An empty value counts as absent, so "?status=" applies no filter.
         */
        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String f(String name) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /**
         * A value that is not a number answers 400 naming the parameter, not the fallback.
         */
        int intQ(String name, int fallback) {
            return toInt(name, q(name), fallback);
        }

        /** Matches "METHOD /a/b/*", where * stands for any one path segment. */
        boolean on(String route) {
            // The route is method, one space, then a path starting with '/'; sp + 2 skips both.
            int sp = route.indexOf(' ');
            if (!method.equals(route.substring(0, sp))) return false;
            String[] parts = route.substring(sp + 2).split("/");
            if (parts.length != seg.size()) return false;
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].equals("*") && !parts[i].equals(seg.get(i))) return false;
            }
            return true;
        }
    }

    /** A finished answer. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        /**
         * Text bodies are always sent as UTF-8 bytes; Content-Length counts those bytes.
         */
        Res(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by a route to answer with an error status and a JSON error body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * Becomes the HTTP status that serve() answers with.
         */
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Surrounding spaces are trimmed; "12a" answers 400 "<name> must be a number"; missing or
     * empty gives fallback.
     */
    static int toInt(String name, String value, int fallback) {
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }

    /**
     * Keys keep their order; a later duplicate overwrites an earlier one ("a=1&a=2" gives a=2),
     * and a pair without '=' maps its key to "".
     */
    static Map<String, String> decode(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(percentDecode(k), percentDecode(v));
        }
        return map;
    }

    private static void acceptLoop(ServerSocket socket, ExecutorService pool) {
        // Runs as long as the socket is open; a failed accept is simply retried.
        while (!socket.isClosed()) {
            Socket client;
            try {
                client = socket.accept();
            } catch (IOException e) {
                continue; // a failed accept
            }
            // While down, each new connection is closed with no response, which the client sees as
            // a server that is down.
            if (Boolean.getBoolean(DOWN)) {
                closeQuietly(client);
                continue;
            }
            try {
                pool.execute(() -> serve(client));
            } catch (RejectedExecutionException e) {
                closeQuietly(client);
            }
        }
    }

    /** Reads one request, answers it and closes the connection. */
    private static void serve(Socket client) {
        // Closing the socket after one answer matches the Connection: close header below.
        try (Socket c = client) {
            // A client that sends nothing for 15 seconds gets a SocketTimeoutException, an
            // IOException, and is dropped without an answer.
            c.setSoTimeout(15000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            Res res;
            try {
                Req q = readRequest(in);
                // The delay runs before taking the store lock, so slowed requests wait side by
                // side and not one after another.
                Thread.sleep(Long.getLong(DELAY, 0));
                // All routes change shared lists and counters; the lock lets only one request
                // touch the store at a time.
                synchronized (store) {
                    res = route(q);
                }
            } catch (HttpError e) {
                res = error(e.status, e.getMessage());
            } catch (RuntimeException e) {
                // Any other failure becomes a 500 whose message is the exception's toString().
                res = error(500, String.valueOf(e));
            }
            // Headers are ASCII, written as ISO-8859-1; Content-Length is the body's byte count,
            // not its character count.
            String head = "HTTP/1.1 " + res.status + " " + reason(res.status) + "\r\n"
                    + "Content-Type: " + res.type + "\r\n"
                    + "Content-Length: " + res.body.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(res.body);
            out.flush();
        } catch (IOException | InterruptedException ignored) {
            // the client went away or sent nothing, or the wait was cut short
        }
    }

    static Req readRequest(InputStream in) throws IOException {
        // Split on single spaces: a valid line gives three parts, so a target containing a space,
        // or two spaces between parts, answers 400. A target such as /books?sort={"created":-1}
        // has no space and passes whole.
        String[] requestLine = line(in).split(" ");
        if (requestLine.length != 3 || !requestLine[2].startsWith("HTTP/")) throw new HttpError(400, "bad request line");
        Map<String, String> headers = new HashMap<>();
        // Headers are read up to the blank line; names are lowercased and the first of repeated
        // headers wins.
        for (String h = line(in); !h.isEmpty(); h = line(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) headers.putIfAbsent(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        Req q = new Req();
        q.method = requestLine[0].toUpperCase(Locale.ROOT);
        String target = requestLine[1];
        String host = headers.getOrDefault("host", "");
        host = host.trim().toLowerCase(Locale.ROOT);
        // "Example.COM:8080" becomes "example.com"; a missing Host gives "", which route() sends
        // to the REST API.
        q.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        if (target.contains("#")) target = target.substring(0, target.indexOf('#'));
        int mark = target.indexOf('?');
        q.path = mark < 0 ? target : target.substring(0, mark);
        // '+' is turned into %2B first, because URLDecoder reads '+' as a space; "/chapters/a+b"
        // keeps "a+b", while query and form values still decode '+' to a space.
        for (String s : q.path.split("/")) if (!s.isEmpty()) q.seg.add(percentDecode(s.replace("+", "%2B")));
        q.query = decode(mark < 0 ? null : target.substring(mark + 1));
        String auth = headers.get("authorization");
        q.auth = auth == null || auth.isEmpty() ? null : auth;

        // Without Content-Length no body is read; a non-numeric value answers 400 "Content-Length
        // must be a number".
        byte[] body = readBytes(in, toInt("Content-Length", headers.get("content-length"), 0));
        String type = headers.getOrDefault("content-type", "application/x-www-form-urlencoded");
        // Only form-encoded bodies fill form; a missing Content-Type counts as form, and any other
        // type leaves form empty, so q.f() gives null for every field.
        q.form = type.startsWith("application/x-www-form-urlencoded")
                ? decode(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        return q;
    }

    /** One CRLF-terminated line, read as UTF-8. */
    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Reads byte by byte up to LF; input ending before an LF throws EOFException, which
        // serve() drops without an answer.
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) throw new EOFException();
            // Checked before each write, so a line may reach 16385 bytes before the 400.
            if (b.size() > 16384) throw new HttpError(400, "line too long");
            b.write(c);
        }
        String s = new String(b.toByteArray(), StandardCharsets.UTF_8);
        // Only one trailing CR is removed, so lines ending in bare LF are accepted too.
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    static byte[] readBytes(InputStream in, int n) throws IOException {
        // 4 << 20 is 4194304 bytes; larger or negative lengths answer 400 before allocating.
        if (n < 0 || n > 4 << 20) throw new HttpError(400, "bad body length");
        byte[] buf = new byte[n];
        // read may return fewer bytes than asked, so it loops until n bytes are in.
        for (int off = 0; off < n; ) {
            int r = in.read(buf, off, n - off);
            if (r < 0) throw new EOFException();
            off += r;
        }
        return buf;
    }

    static String percentDecode(String s) {
        try {
            // Turns '+' into a space; a broken escape such as "%zz" throws
            // IllegalArgumentException, which becomes 400.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new HttpError(400, "badly encoded " + s);
        }
    }

    static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            // Covers 500 and any other status this server sends.
            default: return "Internal Server Error";
        }
    }

    static Res json(JsonElement body) {
        return new Res(200, "application/json; charset=UTF-8", GSON.toJson(body));
    }

    static Res error(int status, String message) {
        // Error bodies look like {"code":404,"message":"not found"}, with the same code as the
        // HTTP status.
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return new Res(status, "application/json; charset=UTF-8", GSON.toJson(o));
    }

    /**
     * Most routes wrap their answer as {"result": value}.
     */
    static JsonObject result(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("result", value);
        return o;
    }

    /**
     * Returns the error so callers write "throw notFound()" and the compiler sees the branch end.
     */
    static HttpError notFound() {
        return new HttpError(404, "not found");
    }

    // ---------------------------------------------------------------- routing

    static Res route(Req q) {
        // Each of the three fixed hosts has its own small route set and answers 404 for anything
        // else there; every other host, including an empty one, is the REST API.
        switch (q.host) {
            case TOC_HOST:
                if (q.on("GET /books/*/mirrors/*/chapters")) return tableOfContents(q.seg.get(1), q.seg.get(3));
                throw notFound();
            case CHAPTER_HOST:
                if (q.on("GET /chapters/*")) return chapter(q.seg.get(1));
                throw notFound();
            case STATIC_HOST:
                if (q.on("GET /statement.txt")) return new Res(200, "text/plain; charset=UTF-8", store.statement);
                // Every cover, thumb and avatar is the same plain placeholder picture.
                if (q.on("GET /covers/*")) return new Res(200, "image/png", store.cover);
                throw notFound();
            default:
                return api(q);
        }
    }

    static Res api(Req q) {
        if (q.on("GET /books")) return listBooks(q);
        if (q.on("GET /books/index")) return searchBooks(q);
        if (q.on("GET /books/v2")) return concentration();
        if (q.on("GET /books/related/*")) return relatedBooks(q);
        if (q.on("GET /books/ranks/*")) return rankBooks(q);
        if (q.on("GET /books/*")) return json(result(store.bookJson(book(q.seg.get(1)))));
        if (q.on("POST /books/*/view_total")) {
            // The count feeds the most-viewed orders used by /books/v2 and /books/related.
            book(q.seg.get(1)).view_total++;
            return json(new JsonObject());
        }
        if (q.on("PATCH /books/*")) {
            // Adds the given amount, not one; a missing value adds 0, a non-numeric one answers
            // 400.
            book(q.seg.get(1)).search_total += toInt("search_total", q.f("search_total"), 0);
            return json(new JsonObject());
        }
        if (q.on("POST /week_of_clicks")) {
            String id = q.f("book_id");
            // book_id comes from the form body, not the path; an unknown id answers 404 through
            // book().
            if (id == null) throw new HttpError(400, "book_id is required");
            book(id).week_clicks++;
            return json(new JsonObject());
        }
        if (q.on("GET /ranks")) return listRanks(q);
        if (q.on("POST /ranks/*")) {
            Rank r = store.rank(q.seg.get(1));
            if (r == null) throw notFound();
            r.view_total++;
            return json(new JsonObject());
        }
        if (q.on("GET /categories")) return listCategories(q);
        // The third segment is the limit: /search_criteria/top/5 gives the five hottest keywords;
        // a non-numeric segment answers 400.
        if (q.on("GET /search_criteria/top/*")) return topKeywords(toInt("limit", q.seg.get(2), 10));
        if (q.on("POST /users")) return register(q);
        if (q.on("GET /users/*")) {
            User u = store.user(q.seg.get(1));
            if (u == null) throw notFound();
            return json(result(Store.userJson(u)));
        }
        if (q.on("POST /authorizes")) return authorize(q);
        if (q.on("POST /tokens/wechat")) return wechatToken(q);
        // In /logs/reading/users/{id} the user id is the fourth segment.
        if (q.on("GET /logs/reading/users/*")) return readingLogs(q, q.seg.get(3));
        if (q.on("PUT /logs/reading/users/*")) return saveReadingLogs(q, q.seg.get(3));
        if (q.on("GET /feedbacks")) return listFeedbacks(q);
        if (q.on("POST /feedbacks")) return createFeedback(q);
        if (q.on("GET /configures")) return configures();
        throw notFound();
    }

    // ---------------------------------------------------------------- books

    static Book book(String id) {
        Book b = store.bookById.get(id);
        // An unknown id ends the request with 404 from any route that calls this.
        if (b == null) throw notFound();
        return b;
    }

    static <T> List<T> page(List<T> list, Req q) {
        // Pages start at 1; a page below 1 counts as 1 and a limit of 0 or less as 20.
        int page = Math.max(1, q.intQ("page", 1));
        int limit = q.intQ("limit", 20);
        if (limit <= 0) limit = 20;
        // Computed as long so a huge page number cannot overflow: page 3 with limit 20 starts at
        // 40, so 45 books give items 40 to 44 and 40 books give an empty page.
        long from = (long) (page - 1) * limit;
        if (from >= list.size()) return Collections.emptyList();
        return list.subList((int) from, (int) Math.min(list.size(), from + limit));
    }

    static JsonObject parseSort(String text) {
        if (text == null) return new JsonObject();
        try {
            // Parsing uses Gson's JsonParser; any value that is not a number, such as "desc",
            // fails getAsInt and answers 400 like a non-object does.
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new JsonParseException("not an object");
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.getValue().getAsInt();
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "sort must be a JSON object such as {\"created\":-1}");
        }
    }

    /** Books passing the filter, in the order the query's sort asks for (data order if none). */
    static List<Book> select(Req q, Predicate<Book> filter) {
        // status is an extra exact-match filter; a non-numeric value answers 400.
        String status = q.q("status");
        Predicate<Book> all = filter;
        if (status != null) {
            int st = toInt("status", status, 1);
            all = all.and(b -> b.status == st);
        }
        // Filtering keeps data order, and List.sort is stable, so books the sort ranks equal stay
        // in data order.
        List<Book> list = store.books.stream().filter(all).collect(Collectors.toList());
        list.sort(Store.bookOrder(parseSort(q.q("sort"))));
        return list;
    }

    static Predicate<Book> flag(Req q, String name, java.util.function.ToIntFunction<Book> value) {
        String v = q.q(name);
        // Without the parameter nothing is filtered; "?top=1" keeps only books whose value is
        // exactly 1.
        if (v == null) return b -> true;
        int want = toInt(name, v, 1);
        return b -> value.applyAsInt(b) == want;
    }

    static JsonObject bookList(List<Book> books, String title) {
        JsonObject o = result(store.booksJson(books));
        // Only added when there is a title, so plain lists carry just result.
        if (title != null) o.addProperty("title", title);
        return o;
    }

    static Res listBooks(Req q) {
        // The three flags are combined with AND, then select() adds status and sort before paging.
        Predicate<Book> filter = flag(q, "top", b -> b.top)
                .and(flag(q, "recommend", b -> b.recommend))
                .and(flag(q, "finish", b -> b.finish));
        return json(bookList(page(select(q, filter), q), null));
    }

    static Res searchBooks(Req q) {
        String title = q.q("title");
        String category = q.q("categories");
        // Title matching is a case-insensitive substring test; a title of only spaces gives "" and
        // matches every book.
        String needle = title == null ? null : title.trim().toLowerCase(Locale.ROOT);
        Predicate<Book> filter = b -> (needle == null || b.title.toLowerCase(Locale.ROOT).contains(needle))
                && (category == null || b.categories.stream().anyMatch(c -> c.equalsIgnoreCase(category)));
        // Counted only on the first page with a non-blank title, so paging through the same
        // results does not count the search again.
        if (needle != null && !needle.isEmpty() && q.intQ("page", 1) <= 1) countSearch(title.trim());
        return json(bookList(page(select(q, filter), q), category));
    }

    /** A search by title counts towards the hot keywords. */
    static void countSearch(String key) {
        // Matches ignoring case and keeps the first spelling: searching "Dragon" then "dragon"
        // gives one keyword "Dragon" with total 2.
        for (Keyword k : store.keywords) {
            if (k.key.equalsIgnoreCase(key)) {
                k.total++;
                return;
            }
        }
        Keyword k = new Keyword();
        k.key = key;
        k.total = 1;
        store.keywords.add(k);
    }

    /** The book-city sections. Each list is empty or holds at least four books. */
    static Res concentration() {
        // Only books with status 1 are shown in any section.
        List<Book> live = store.books.stream().filter(b -> b.status == 1).collect(Collectors.toList());
        Comparator<Book> newest = Comparator.comparingLong((Book b) -> b.created).reversed();
        Comparator<Book> mostViewed = Comparator.comparingLong((Book b) -> b.view_total).reversed();
        JsonObject o = new JsonObject();
        o.add("recommend", section(live, b -> b.recommend == 1, newest, 6));
        o.add("top", section(live, b -> b.top == 1, mostViewed, 6));
        o.add("arrival", section(live, b -> true, newest, 6));
        o.add("search", section(live, b -> true, Comparator.comparingLong((Book b) -> b.search_total).reversed(), 6));
        o.add("finish", section(live, b -> b.finish == 1, mostViewed, 6));
        // "you might like": books not in the recommended section, most clicked first
        List<Book> might = live.stream().filter(b -> b.recommend != 1).collect(Collectors.toList());
        // With fewer than eight books outside the recommended set, the section draws from all live
        // books instead.
        if (might.size() < 8) might = live;
        o.add("might", section(might, b -> true,
                Comparator.comparingLong((Book b) -> b.week_clicks).reversed().thenComparing(mostViewed), 8));
        return json(result(o));
    }

    static JsonArray section(List<Book> from, Predicate<Book> filter, Comparator<Book> order, int max) {
        List<Book> list = from.stream().filter(filter).sorted(order).limit(max).collect(Collectors.toList());
        // A section with only 1 to 3 books is sent empty: three finished books give [], four give
        // all four.
        return store.booksJson(list.size() < 4 ? Collections.<Book>emptyList() : list);
    }

    static Res relatedBooks(Req q) {
        Book me = book(q.seg.get(2));
        // Candidates share at least one category with the book and are not the same object; status
        // and sort from the query still apply through select().
        List<Book> list = select(q, b -> b != me && b.categories.stream().anyMatch(me.categories::contains));
        // Without a sort the most shared categories come first, then most views: for a book in [A,
        // B], one in [A, B, C] shares two and comes before one in [A] sharing one.
        if (q.q("sort") == null) {
            list.sort(Comparator.comparingLong((Book b) -> b.categories.stream().filter(me.categories::contains).count())
                    .reversed().thenComparing(Comparator.comparingLong((Book b) -> b.view_total).reversed()));
        }
        return json(bookList(page(list, q), null));
    }

    static Res rankBooks(Req q) {
        Rank r = store.rank(q.seg.get(2));
        if (r == null) throw notFound();
        List<Book> list = new ArrayList<>();
        // The rank's own order is kept and ids with no book are skipped; status and sort are not
        // applied here.
        for (String id : r.books) {
            Book b = store.bookById.get(id);
            if (b != null) list.add(b);
        }
        return json(bookList(page(list, q), r.title));
    }

    // ---------------------------------------------------------------- ranks, categories, keywords, configures

    static Res listRanks(Req q) {
        String status = q.q("status");
        // Highest weight first; toInt runs inside the filter, so a non-numeric status answers 400
        // only when there is at least one rank to test.
        List<Rank> list = store.ranks.stream()
                .filter(r -> status == null || r.status == toInt("status", status, 1))
                .sorted(Comparator.comparingInt((Rank r) -> r.weight).reversed())
                .collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Rank r : page(list, q)) a.add(Store.rankJson(r, true));
        return json(result(a));
    }

    static Res listCategories(Req q) {
        String prime = q.q("prime");
        JsonObject sort = parseSort(q.q("sort"));
        // Starts with a comparator that calls everything equal, so without a sort the stable sort
        // keeps data order.
        Comparator<Category> order = (a, b) -> 0;
        for (Map.Entry<String, JsonElement> e : sort.entrySet()) {
            int dir = e.getValue().getAsInt() < 0 ? -1 : 1;
            // Only the keys weight and name are used and others are ignored; the JSON's key order
            // sets the precedence, so {"weight":-1,"name":1} puts the highest weight first and
            // breaks ties by name A to Z.
            if (e.getKey().equals("weight")) order = order.thenComparing((a, b) -> dir * Integer.compare(a.weight, b.weight));
            if (e.getKey().equals("name")) order = order.thenComparing((a, b) -> dir * a.name.compareTo(b.name));
        }
        List<Category> list = store.categories.stream()
                .filter(c -> prime == null || c.prime == toInt("prime", prime, 1))
                .sorted(order).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        for (Category c : page(list, q)) {
            JsonObject o = new JsonObject();
            o.add("_id", Store.id(c.id));
            o.addProperty("name", c.name);
            // Each category carries all its live books, newest first, not paged.
            List<Book> books = store.books.stream().filter(b -> b.status == 1 && b.categories.contains(c.name))
                    .sorted(Comparator.comparingLong((Book b) -> b.created).reversed()).collect(Collectors.toList());
            o.add("books", store.booksJson(books));
            a.add(o);
        }
        JsonObject o = result(a);
        // total counts the filtered categories before paging.
        o.addProperty("total", list.size());
        return json(o);
    }

    static Res topKeywords(int n) {
        JsonArray a = new JsonArray();
        // Most searched first; a negative n gives an empty list.
        store.keywords.stream().sorted(Comparator.comparingLong((Keyword k) -> k.total).reversed())
                .limit(Math.max(0, n)).forEach(k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", k.key);
                    o.addProperty("total", k.total);
                    a.add(o);
                });
        return json(result(a));
    }

    static Res configures() {
        // The copy keeps the override out of the stored configuration, so clearing the property
        // restores the data file's version.
        JsonObject o = store.configures.deepCopy();
        String ver = System.getProperty(ANDROID_VERSION);
        // The data must hold upgrade.android as objects for the override to be written; without
        // them this throws and the request answers 500.
        if (ver != null) o.getAsJsonObject("upgrade").getAsJsonObject("android").addProperty("ver", ver);
        return json(result(o));
    }

    // ---------------------------------------------------------------- contents and chapters

    static Res tableOfContents(String bookId, String mirrorId) {
        Book b = book(bookId);
        // The mirror id must equal the book's own, and the book must have chapters; either failing
        // answers 404.
        if (!mirrorId.equals(b.mirror_id) || !store.chapters.containsKey(bookId)) throw notFound();
        int total = store.chapters.get(bookId).size();
        JsonArray a = new JsonArray();
        // Chapters are numbered from 1 to the count stored for the book.
        for (int i = 1; i <= total; i++) a.add(store.chapterJson(bookId, i, false));
        JsonObject o = new JsonObject();
        // The book id sits beside result and total rather than inside result.
        o.add("_id", Store.id(bookId));
        o.add("result", a);
        o.addProperty("total", total);
        return json(o);
    }

    static Res chapter(String chapterId) {
        Object[] ref = store.chapterRef(chapterId);
        if (ref == null) throw notFound();
        // chapterRef gives [book id, chapter number], read back by the casts.
        return json(result(store.chapterJson((String) ref[0], (Integer) ref[1], true)));
    }

    // ---------------------------------------------------------------- accounts

    static String avatarOf(String given, String userId) {
        // A given avatar is kept only if it starts with "http"; otherwise user u12 gets
        // STATIC_BASE + "u12.png".
        return given != null && given.startsWith("http") ? given : Store.STATIC_BASE + userId + ".png";
    }

    /**
     * Failures answer HTTP 200 with code 4000 in the body, so clients read the outcome from code,
     * not from the status.
     */
    static Res registrationFailed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 4000);
        o.addProperty("message", message);
        return json(o);
    }

    static Res register(Req q) {
        String email = q.f("email"), password = q.f("password"), openId = q.f("open_id");
        User u = new User();
        // An email takes precedence over open_id when both are sent.
        if (email != null) {
            email = email.trim();
            // Exactly one '@' and no whitespace anywhere: "a@b" passes, "a b@c" and "a@b@c" do
            // not. The duplicate check uses the trimmed email.
            if (!email.matches("[^@\\s]+@[^@\\s]+")) return registrationFailed("invalid email");
            if (password == null) return registrationFailed("password is required");
            if (store.userByEmail(email) != null) return registrationFailed("email already registered");
            u.email = email;
            u.password = password;
        } else if (openId != null) {
            if (store.userByOpenId(openId) != null) return registrationFailed("open id already registered");
            u.open_id = openId;
        } else {
            return registrationFailed("email or open_id is required");
        }
        u.id = store.newId("u");
        String name = q.f("username");
        u.username = name != null ? name : email != null ? email.substring(0, email.indexOf('@')) : "Reader " + u.id;
        u.avatar = avatarOf(q.f("avatar"), u.id);
        u.from = q.f("from");
        u.level = new Store.Level();
        store.users.add(u);
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        // Registering also logs the user in by issuing a token.
        o.addProperty("token", store.issueToken(u));
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        return json(o);
    }

    static JsonObject auth(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        // A new token is issued on every login.
        o.addProperty("token", store.issueToken(u));
        o.add("user", Store.userJson(u));
        return o;
    }

    static Res authorize(Req q) {
        String email = q.f("email"), openId = q.f("open_id");
        if (email != null) {
            User u = store.userByEmail(email.trim());
            // The raw form value is compared, so an empty password is tested as "" and never
            // matches a null one; accounts made with an open_id have no password and always get
            // 401 here.
            if (u == null || u.password == null || !u.password.equals(q.form.get("password"))) {
                throw new HttpError(401, "wrong email or password");
            }
            return json(result(auth(u)));
        }
        if (openId != null) {
            User u = store.userByOpenId(openId);
            // An unknown open_id is not an error: the answer is 200 with a null user.
            if (u == null) {
                JsonObject none = new JsonObject();
                none.add("user", JsonNull.INSTANCE);
                return json(result(none));
            }
            return json(result(auth(u)));
        }
        throw new HttpError(400, "email and password, or open_id, are required");
    }

    static Res wechatToken(Req q) {
        String code = q.f("pre_auth_code");
        if (code == null) throw new HttpError(400, "pre_auth_code is required");
        String known = store.wechatUsers.get(code);
        // The same pre_auth_code gives the same user while the server runs; if the mapped user
        // cannot be found, a new one replaces the mapping.
        User u = known == null ? null : store.user(known);
        if (u == null) {
            u = new User();
            u.id = store.newId("u");
            // Drops the first character of the new id for the display name.
            u.username = "WeChat Reader " + u.id.substring(1);
            u.avatar = avatarOf(null, u.id);
            u.open_id = "wechat-" + code;
            u.from = "wechat";
            u.level = new Store.Level();
            store.users.add(u);
            store.wechatUsers.put(code, u.id);
        }
        JsonObject token = new JsonObject();
        // A fresh token is issued on each call, for new and known users alike.
        token.addProperty("token", store.issueToken(u));
        token.addProperty("user_id", u.id);
        JsonObject o = new JsonObject();
        o.add("token", token);
        o.add("user", Store.userJson(u));
        return json(result(o));
    }

    /** The user the Authorization header names, or null without one; an unknown token answers 401. */
    static User caller(Req q) {
        // Requests without a token pass as anonymous; only a token the store does not know answers
        // 401.
        if (q.auth == null) return null;
        String userId = store.tokens.get(q.auth);
        if (userId == null) throw new HttpError(401, "invalid token");
        return store.user(userId);
    }

    static User owner(Req q, String userId) {
        User u = store.user(userId);
        // The token is checked before the user, so a bad token answers 401 even for an unknown
        // user id; a valid token for another user answers 403, and no token at all is allowed.
        User me = caller(q);
        if (u == null) throw notFound();
        if (me != null && me != u) throw new HttpError(403, "the token belongs to another user");
        return u;
    }

    // ---------------------------------------------------------------- reading logs and feedback

    static Res readingLogs(Req q, String userId) {
        User u = owner(q, userId);
        // Insertion order of the map is reading order, because saving moves a book to the end.
        List<JsonObject> progresses = new ArrayList<>(store.readingLogs.getOrDefault(u.id, new LinkedHashMap<>()).values());
        Collections.reverse(progresses); // most recently read first
        JsonArray a = new JsonArray();
        for (JsonObject p : progresses) {
            Book b = store.bookById.get(p.get("book_id").getAsString());
            JsonObject o = store.bookJson(b);
            // A copy, so the response does not share the stored progress object.
            o.add("progresses", p.deepCopy());
            a.add(o);
        }
        return json(result(a));
    }

    static Res saveReadingLogs(Req q, String userId) {
        User u = owner(q, userId);
        String text = q.f("books");
        if (text == null) throw new HttpError(400, "books is required");
        JsonArray list;
        try {
            // A value that is not JSON or not an array throws here and answers 400.
            list = JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new HttpError(400, "books must be a JSON array of progresses");
        }
        LinkedHashMap<String, JsonObject> log = store.readingLogs.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        for (JsonElement e : list) {
            // Entries that are not objects, or name no known book, are skipped without an error.
            if (!e.isJsonObject()) continue;
            JsonObject in = e.getAsJsonObject();
            String bookId = text(in, "book_id");
            if (bookId == null || !store.bookById.containsKey(bookId)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("book_id", bookId);
            p.addProperty("chapter_id", text(in, "chapter_id"));
            p.addProperty("chapter_title", text(in, "chapter_title"));
            p.addProperty("chars", number(in, "chars"));
            p.addProperty("pageIndex", number(in, "pageIndex"));
            // Removing first moves the book to the end of the insertion order; a plain put would
            // keep its old place.
            log.remove(bookId);
            log.put(bookId, p);
        }
        return json(new JsonObject());
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Only primitives are read, so a number 5 gives "5" and objects or arrays give null.
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int number(JsonObject o, String key) {
        try {
            String s = text(o, key);
            // Parsed as double then cast, so "12.7" gives 12; missing or non-numeric values give
            // 0.
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Res listFeedbacks(Req q) {
        // Called only to reject an unknown token; the caller is not used to pick the feedback.
        caller(q);
        String userId = q.q("user_id"); // without one, the feedback sent without a user
        List<Feedback> list = store.feedbacks.stream()
                .filter(f -> userId == null ? f.user_id == null : userId.equals(f.user_id))
                .collect(Collectors.toList());
        Collections.reverse(list); // newest first; the sort is stable, so equal times keep that order
        list.sort(Comparator.comparingLong((Feedback f) -> f.created).reversed());
        JsonArray a = new JsonArray();
        // Paging runs after the newest-first ordering.
        for (Feedback f : page(list, q)) a.add(store.feedbackJson(f));
        return json(result(a));
    }

    static Res createFeedback(Req q) {
        // The token, if any, is only checked; user_id comes from the form and is not tied to it.
        caller(q);
        String content = q.f("content");
        if (content == null || content.trim().isEmpty()) throw new HttpError(400, "content is required");
        String userId = q.f("user_id");
        // An unknown user_id answers 400; without one the feedback is stored with no user and is
        // listed by GET /feedbacks without user_id.
        if (userId != null && store.user(userId) == null) throw new HttpError(400, "unknown user_id");
        Feedback f = new Feedback();
        f.id = store.newId("f");
        f.user_id = userId;
        f.content = content.trim();
        f.chapter_id = q.f("chapter_id");
        // Stored in whole seconds, which the listing sorts on.
        f.created = System.currentTimeMillis() / 1000;
        store.feedbacks.add(f);
        return json(new JsonObject());
    }
}
