/*
 * Callback interface whose only method receives a list of page strings.
 */
package com.milebex.android.reader;

import java.util.List;

public interface PageListener {

    void onPagesLoaded(List<String> pages);
}
