// Stand-in for the com.liuguangqiang framework library (not served by any registry): StorageUtils.
package com.liuguangqiang.framework.utils;

import android.os.Environment;

public class StorageUtils {

    /**
     * The absolute path of the primary external storage directory.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
