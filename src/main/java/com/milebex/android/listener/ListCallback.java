/*
 * Callback that receives a loaded list, then a signal that loading ended.
 */
package com.milebex.android.listener;

import java.util.List;

public interface ListCallback<T> {

    void onLoaded(List<? extends T> list);

    void onLoadFinished();

}
