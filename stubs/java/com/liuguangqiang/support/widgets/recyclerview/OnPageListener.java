// Stand-in for the com.liuguangqiang support library (not served by any registry): OnPageListener,
// called by SuperRecyclerView when the next page should load.
package com.liuguangqiang.support.widgets.recyclerview;

public interface OnPageListener {

    void onPage();
}
