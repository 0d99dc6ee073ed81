package com.vallera.cardpackage.modulebaselib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger;

public abstract class UriUtils {
    private static final String TAG = "UriUtils";

    /**
     * A readable file path for a picked file. file:// URIs give their path. For content:// URIs
     * the media store path is used when it is still readable; otherwise (scoped storage, other
     * providers) the content is copied into the app's cache directory and that copy's path is
     * returned. null when nothing can be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String dataPath = queryDataColumn(context, uri);
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "query data column failed: " + e);
        }
        return null;
    }

    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "query display name failed: " + e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryDisplayName(context, uri);
        if (StringUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        // Only the last path segment of the name is used, so a provider cannot point outside
        // the cache folder.
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            Logger.e(TAG, "copy " + uri + " failed: " + e);
            return null;
        }
    }
}
