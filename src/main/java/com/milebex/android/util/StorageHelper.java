/*
 * Creates a directory, with any missing parents, under the external storage root when it does not
 * exist yet.
 */
package com.milebex.android.util;

import com.liuguangqiang.framework.utils.StorageUtils;

import java.io.File;

public class StorageHelper {

    public static void createDirectory(String directory) {
        String path = StorageUtils.getSDCardPath();
        File file = new File(path, directory);

        if (file != null && file.exists() == false) {
            file.mkdirs();
        }
    }

}
