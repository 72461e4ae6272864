/*
 * Part of the stand-in for the novel reader app's server (see StubServer), written for this project.
 * Store holds the catalogue read from the data folder and the state the server keeps in memory
 * while it runs (counters, users, tokens, feedback, reading logs), and turns its records into
 * the JSON shapes the app reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Store.load reads the data folder's JSON files with Gson once, then indexes books by id and fills
 * in defaults: a cover URL under STATIC_BASE for books without one, and a fresh Level for users
 * without one. StubServer reads and changes these lists and maps directly while holding the
 * Store's monitor, so nothing here locks. Chapter ids of the form bookId-c<number> link
 * chapterRef, which checks them, to chapterJson and chapterRefJson, which index the chapter list
 * unchecked and so need a number already known to be in range. bookOrder chains one comparator per
 * sort key, and unknown keys or null values compare equal.
 */
final class Store {

    static final String STATIC_BASE = "http://static.reader.example/covers/";

    // ---- records, as written in the data files ----

    static final class Book {
        String id, title, author, cover, description, mirror_id;
        int finish, top, recommend, status = 1;
        long created, published, view_total, search_total, week_clicks;
        List<String> categories = new ArrayList<>();
    }

    static final class ChapterText {
        String title;
        List<String> paragraphs = new ArrayList<>();
    }

    static final class Category {
        String id, name;
        int weight, prime = 1;
    }

    static final class Rank {
        String id, title, description, thumb;
        int status = 1, weight;
        long view_total;
        List<String> books = new ArrayList<>();
    }

    static final class Keyword {
        String key;
        long total;
    }

    static final class Level {
        int exp, rank = 1, next = 100;
        String title = "Newcomer";
    }

    static final class User {
        String id, username, email, password, avatar, open_id, from;
        int gender;
        Level level;
    }

    static final class Reply {
        String id, content;
        long created;
    }

    static final class Feedback {
        String id, user_id, content, chapter_id;
        long created;
        List<Reply> replies = new ArrayList<>();
    }

    // ---- catalogue ----

    final List<Book> books;
    final Map<String, Book> bookById = new HashMap<>();
    final Map<String, List<ChapterText>> chapters;
    final List<Category> categories;
    final List<Rank> ranks;
    final List<Keyword> keywords;
    final JsonObject configures;
    final String statement;
    final byte[] cover;

    // ---- state kept while running ----

    final List<User> users;
    final List<Feedback> feedbacks;
    final Map<String, String> tokens = new HashMap<>();              // token -> user id
    final Map<String, String> wechatUsers = new HashMap<>();         // pre-auth code -> user id
    final Map<String, LinkedHashMap<String, JsonObject>> readingLogs = new HashMap<>(); // user -> book -> progress
    private int nextId = 5000;

    private Store(Path dir) throws IOException {
        Gson gson = new Gson();
        books = read(gson, dir, "books.json", new TypeToken<List<Book>>() { }.getType());
        chapters = read(gson, dir, "chapters.json", new TypeToken<Map<String, List<ChapterText>>>() { }.getType());
        categories = read(gson, dir, "categories.json", new TypeToken<List<Category>>() { }.getType());
        ranks = read(gson, dir, "ranks.json", new TypeToken<List<Rank>>() { }.getType());
        keywords = read(gson, dir, "keywords.json", new TypeToken<List<Keyword>>() { }.getType());
        configures = read(gson, dir, "configures.json", JsonObject.class);
        users = read(gson, dir, "users.json", new TypeToken<List<User>>() { }.getType());
        feedbacks = read(gson, dir, "feedbacks.json", new TypeToken<List<Feedback>>() { }.getType());
        statement = new String(Files.readAllBytes(dir.resolve("statement.txt")), StandardCharsets.UTF_8);
        cover = Files.readAllBytes(dir.resolve("cover.png"));
        for (Book b : books) {
            bookById.put(b.id, b);
            if (b.cover == null) b.cover = STATIC_BASE + b.id + ".png";
        }
        for (User u : users) {
            if (u.level == null) u.level = new Level();
        }
    }

    static Store load(Path dir) {
        try {
            return new Store(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the stub server's data in " + dir.toAbsolutePath(), e);
        }
    }

    private static <T> T read(Gson gson, Path dir, String name, Type type) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        }
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User userByOpenId(String openId) {
        for (User u : users) if (openId.equals(u.open_id)) return u;
        return null;
    }

    Rank rank(String id) {
        for (Rank r : ranks) if (r.id.equals(id)) return r;
        return null;
    }

    /** Chapter ids are "<bookId>-c<number>"; answers the book id and the 1-based number, or null. */
    Object[] chapterRef(String chapterId) {
        int at = chapterId == null ? -1 : chapterId.lastIndexOf("-c");
        if (at <= 0) return null;
        String bookId = chapterId.substring(0, at);
        List<ChapterText> list = chapters.get(bookId);
        try {
            int number = Integer.parseInt(chapterId.substring(at + 2));
            if (list == null || number < 1 || number > list.size()) return null;
            return new Object[]{bookId, number};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- sorting ----

    /** The value a sort key names on a book: counters and dates as numbers, title and author as text. */
    static Comparable<?> field(Book b, String key) {
        switch (key) {
            case "created": return b.created;
            case "published": return b.published;
            case "view_total": return b.view_total;
            case "search_total": return b.search_total;
            case "week_clicks": return b.week_clicks;
            case "finish": return (long) b.finish;
            case "top": return (long) b.top;
            case "recommend": return (long) b.recommend;
            case "title": return b.title;
            case "author": return b.author;
            default: return null; // an unknown key leaves the order as it is, as a document store would
        }
    }

    /** A comparator for a sort given as {"key":1|-1,...}, keys applied in order. */
    static Comparator<Book> bookOrder(JsonObject sort) {
        Comparator<Book> order = (a, b) -> 0;
        for (Map.Entry<String, JsonElement> e : sort.entrySet()) {
            String key = e.getKey();
            int dir = e.getValue().getAsInt() < 0 ? -1 : 1;
            order = order.thenComparing((a, b) -> dir * compare(field(a, key), field(b, key)));
        }
        return order;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Comparable a, Comparable b) {
        if (a == null || b == null) return 0;
        return a.compareTo(b);
    }

    // ---- JSON views ----

    static JsonObject id(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("$id", id);
        return o;
    }

    static JsonObject sec(long seconds) {
        JsonObject o = new JsonObject();
        o.addProperty("sec", seconds);
        return o;
    }

    static JsonObject rankJson(Rank r, boolean full) {
        JsonObject o = new JsonObject();
        o.add("_id", id(r.id));
        o.addProperty("title", r.title);
        o.addProperty("description", r.description);
        o.addProperty("thumb", r.thumb != null ? r.thumb : STATIC_BASE + r.id + ".png");
        if (full) {
            o.addProperty("status", r.status);
            o.addProperty("view_total", r.view_total);
            o.addProperty("books_total", r.books.size());
        }
        return o;
    }

    JsonObject bookJson(Book b) {
        JsonObject o = new JsonObject();
        o.add("_id", id(b.id));
        o.addProperty("title", b.title);
        o.addProperty("author", b.author);
        o.addProperty("cover", b.cover);
        o.addProperty("description", b.description);
        o.addProperty("mirror_id", b.mirror_id);
        o.addProperty("finish", b.finish);
        JsonArray cats = new JsonArray();
        for (String c : b.categories) cats.add(c);
        o.add("categories", cats);
        JsonArray in = new JsonArray();
        for (Rank r : ranks) if (r.books.contains(b.id)) in.add(rankJson(r, false));
        o.add("ranks", in);
        o.addProperty("status", b.status);
        o.addProperty("top", b.top);
        o.addProperty("recommend", b.recommend);
        o.addProperty("created", b.created);
        o.addProperty("published", b.published);
        o.addProperty("view_total", b.view_total);
        o.addProperty("search_total", b.search_total);
        o.addProperty("week_clicks", b.week_clicks);
        List<ChapterText> list = chapters.get(b.id);
        o.addProperty("chapters_total", list == null ? 0 : list.size());
        return o;
    }

    JsonArray booksJson(List<Book> list) {
        JsonArray a = new JsonArray();
        for (Book b : list) a.add(bookJson(b));
        return a;
    }

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.add("_id", id(u.id));
        o.addProperty("username", u.username);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        JsonObject level = new JsonObject();
        level.addProperty("exp", u.level.exp);
        level.addProperty("rank", u.level.rank);
        level.addProperty("next", u.level.next);
        level.addProperty("title", u.level.title);
        o.add("level", level);
        return o;
    }

    /** A chapter of the table of contents (no text), or with its text and neighbours. */
    JsonObject chapterJson(String bookId, int number, boolean withText) {
        List<ChapterText> list = chapters.get(bookId);
        ChapterText c = list.get(number - 1);
        JsonObject o = new JsonObject();
        o.add("_id", id(bookId + "-c" + number));
        o.addProperty("title", c.title);
        o.addProperty("number", number);
        if (withText) {
            o.addProperty("content", String.join("\n", c.paragraphs));
            if (number > 1) o.add("prev", chapterRefJson(bookId, number - 1));
            if (number < list.size()) o.add("next", chapterRefJson(bookId, number + 1));
        }
        return o;
    }

    JsonObject chapterRefJson(String bookId, int number) {
        JsonObject o = new JsonObject();
        o.add("_id", id(bookId + "-c" + number));
        o.addProperty("title", chapters.get(bookId).get(number - 1).title);
        return o;
    }

    JsonObject feedbackJson(Feedback f) {
        JsonObject o = new JsonObject();
        o.add("_id", id(f.id));
        o.addProperty("content", f.content);
        Object[] ref = chapterRef(f.chapter_id);
        if (ref != null) o.add("chapter", chapterRefJson((String) ref[0], (Integer) ref[1]));
        o.add("created", sec(f.created));
        JsonArray replies = new JsonArray();
        for (Reply r : f.replies) {
            JsonObject ro = new JsonObject();
            ro.add("_id", id(r.id));
            ro.addProperty("content", r.content);
            ro.add("created", sec(r.created));
            replies.add(ro);
        }
        o.add("replies", replies);
        return o;
    }
}
