/*
 * Every hook is empty; subclasses override only those they need.
 */
package com.milebex.android.listeners;

/**
 * 通用请求回调
 */
public class CommonHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
