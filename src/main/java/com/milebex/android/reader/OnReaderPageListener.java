/*
 * Callback delivering a reader's pages as a list of strings on success.
 */
package com.milebex.android.reader;

import java.util.List;

public interface OnReaderPageListener {

    void onSuccess(List<String> list);
}
