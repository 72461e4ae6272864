/*
 * Singleton file store. put writes a value as JSON through Gson and moves the file's modification
 * time forward by the TTL. hasCache compares that time with the current time. getWithAsync reads
 * on an io thread through read. put and read are synchronized on the one instance, so within this
 * class a read cannot overlap a write.
 */
package com.milebex.android.depot;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.encrypt.Md5;
import com.milebex.android.app.ReadApplication;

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
 * one JSON file under files/chapters, named by the MD5 of its key; the file's modification time
 * is the time it expires. An expired value counts as absent.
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
        // The directory is created on demand during every lookup, so callers never need to prepare
        // it.
        File dir = new File(ReadApplication.getApplication().getFilesDir(), "chapters");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Hashing the key gives a fixed-length file name, whatever characters the chapter or book
        // id contains.
        return new File(dir, Md5.encode(key) + ".json");
    }

    /**
     * Stores value as JSON for ttlSeconds, replacing what was stored under key.
     */
    public synchronized void put(String key, Object value, long ttlSeconds) {
        File file = fileOf(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            gson.toJson(value, writer);
        } catch (IOException e) {
            // A failed write deletes the partial file and returns before the expiry is set, so the
            // key then reads as absent.
            file.delete();
            return;
        }
        // A ttl of 3600 puts the modification time one hour ahead. ttlSeconds is a long, so the
        // product is computed in long arithmetic and a five-year TTL does not overflow.
        file.setLastModified(System.currentTimeMillis() + ttlSeconds * 1000);
    }

    public boolean hasCache(String key) {
        // A missing file reports lastModified 0 and so counts as expired; a stored value stays
        // live until its time passes.
        return fileOf(key).lastModified() >= System.currentTimeMillis();
    }

    private synchronized <T> T read(String key, Class<T> cls) throws IOException {
        // value stays null when the key is absent or expired, or when Gson returns null; every one
        // of these cases ends in FileNotFoundException.
        T value = null;
        if (hasCache(key)) {
            try (Reader reader = new InputStreamReader(new FileInputStream(fileOf(key)), "UTF-8")) {
                value = gson.fromJson(reader, cls);
            }
        }
        if (value == null) {
            throw new FileNotFoundException("Nothing stored for " + key);
        }
        return value;
    }

    /**
     * Reads on io and delivers on the main thread. An absent or expired key ends in onError.
     */
    public <T> Observable<T> getWithAsync(final String key, final Class<T> cls) {
        // fromCallable defers the read until subscription, and any exception thrown by read
        // reaches the subscriber's onError.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return read(key, cls);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
