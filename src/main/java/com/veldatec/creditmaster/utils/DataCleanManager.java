/*
 * Empties the app's internal and external cache directories, deleting their contents depth first
 * but keeping the directories themselves.
 */
package com.veldatec.creditmaster.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除内部和外部缓存目录下的所有文件
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children go first because File.delete fails on a directory that is not empty. A
            // failed delete is ignored.
            deleteChildren(child);
            child.delete();
        }
    }
}
