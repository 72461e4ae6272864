/*
 * Fetches text over HTTP with one shared OkHttp client and hands it to a TextCallback. Every
 * outcome, including a URL that does not parse, is delivered later by a post to the main looper.
 * Callers can therefore touch views in the callback, but the result never arrives on the calling
 * stack.
 */
package com.milebex.android.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP downloads outside the API client.
 */
public class HttpUtils {

    /**
     * One client for all calls, so connections and threads are pooled.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * GETs url with params added to its query and hands the body text to callback on the main
     * thread. A failed request or a non-2xx reply gives null.
     */
    public static void get(String url, Map<String, String> params, final TextCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for malformed URLs and for schemes other than http and https.
        if (httpUrl == null) {
            deliver(callback, null);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter encodes both the name and the value, so callers pass raw text.
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                try {
                    if (response.isSuccessful()) {
                        text = response.body().string();
                    }
                } catch (IOException e) {
                    text = null;
                } finally {
                    // Runs on every path, so the connection is released even when the body was
                    // never read, as with a non-2xx reply.
                    response.body().close();
                }
                deliver(callback, text);
            }
        });
    }

    private static void deliver(final TextCallback callback, final String text) {
        // Even an immediate failure goes through this post, so the callback never runs inside get.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(text);
            }
        });
    }
}
