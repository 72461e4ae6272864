/*
 * Single-method hook that HttpUtils.get calls once per request.
 */
package com.milebex.android.util.http;

/**
 * Receives a downloaded text on the main thread; null when the download failed.
 */
public interface TextCallback {

    void onResult(String result);
}
