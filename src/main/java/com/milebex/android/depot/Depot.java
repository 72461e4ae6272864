package com.milebex.android.depot;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.encrypt.Md5;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.ChapterResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Local store of chapters (key: chapter id) and tables of contents (key: book id). Each value is
 * one file under files/chapters, named by the MD5 of its key: the first line is the time it
 * expires (epoch ms), the rest is the value as JSON. An expired value counts as absent and its
 * file is deleted.
 */
public class Depot {

    private static final Depot instance = new Depot();

    private final Gson gson = new Gson();

    private Depot() {
    }

    public static Depot getInstance() {
        return instance;
    }

    private File fileOf(String key) {
        File dir = new File(ReadApplication.getApplication().getFilesDir(), "chapters");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, Md5.encode(key) + ".json");
    }

    /**
     * An open reader past the expiry line, or null when nothing is stored under key or it has
     * expired. Only the first line is read here, so checking a key stays cheap.
     */
    private BufferedReader open(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String expires = reader.readLine();
            if (expires != null && Long.parseLong(expires.trim()) >= System.currentTimeMillis()) {
                return reader;
            }
        } catch (IOException | NumberFormatException e) {
            // An unreadable file is dropped like an expired one.
        }
        closeQuietly(reader);
        file.delete();
        return null;
    }

    private static void closeQuietly(Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Stores value as JSON for ttlSeconds, replacing what was stored under key.
     */
    public synchronized void put(String key, Object value, long ttlSeconds) {
        File file = fileOf(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(String.valueOf(System.currentTimeMillis() + ttlSeconds * 1000));
            writer.write('\n');
            gson.toJson(value, writer);
        } catch (IOException e) {
            file.delete();
        }
    }

    public synchronized boolean hasCache(String key) {
        BufferedReader reader = open(key);
        closeQuietly(reader);
        return reader != null;
    }

    private synchronized <T> T read(String key, Class<T> cls) throws IOException {
        BufferedReader reader = open(key);
        if (reader == null) {
            throw new FileNotFoundException("Nothing stored for " + key);
        }
        try {
            T value = gson.fromJson(reader, cls);
            if (value == null) {
                throw new FileNotFoundException("Nothing stored for " + key);
            }
            return value;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Reads on io and delivers on the main thread. An absent or expired key ends in onError.
     */
    public <T> Observable<T> get(final String key, final Class<T> cls) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return read(key, cls);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<T> getWithAsync(String key, Class<T> cls) {
        return get(key, cls);
    }

    public void saveChapter(String chapterId, ChapterResult chapter, long ttlSeconds) {
        put(chapterId, chapter, ttlSeconds);
    }

    public boolean isDownloaded(String chapterId) {
        return hasCache(chapterId);
    }
}
