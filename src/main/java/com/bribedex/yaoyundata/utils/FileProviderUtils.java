/*
 * Gives the app's external files directory and content URIs that let other apps read files in it.
 */
package com.bribedex.yaoyundata.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bribedex.yaoyundata.BuildConfig;

import java.io.File;

/**
 * 应用文件根目录与FileProvider（authority: applicationId + ".fileprovider"，路径见 res/xml/file_paths.xml）
 */
public class FileProviderUtils {

    /**
     * Must equal the authorities value of the FileProvider declared in the manifest, or
     * getUriForFile fails.
     */
    public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";

    /**
     * 应用的外部文件目录，如 /sdcard/Android/data/com.bribedex.yaoyundata/files
     */
    public static String getFileRoot(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * 供其他应用读取的 content:// 地址
     */
    public static Uri getUriForFile(Context context, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths configured for the
        // provider.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
