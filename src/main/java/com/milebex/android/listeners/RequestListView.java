/*
 * Receives a list of T or its subtypes on success, or a failure signal.
 */
package com.milebex.android.listeners;

import java.util.List;

public interface RequestListView<T> {

    void onRequestSuccess(List<? extends T> list);

    void onRequestFailure();
}
