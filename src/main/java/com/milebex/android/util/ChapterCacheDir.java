/*
 * Makes sure the chapter cache folder exists under external storage by delegating to
 * StorageHelper.
 */
package com.milebex.android.util;

import com.liuguangqiang.framework.utils.StorageUtils;

public class ChapterCacheDir {

    private static final String chapterDirPath = StorageUtils.getSDCardPath() + "/shuba/chapters";

    public static void ensureDirectory() {
        StorageHelper.createDirectory("shuba/chapters");
    }

}
