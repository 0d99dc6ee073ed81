package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {

    /**
     * The app's own root directory on external storage (Android/data/&lt;package&gt;), which needs
     * no storage permission; the internal data directory (/data/data/&lt;package&gt;) when external
     * storage is not available. Callers append their sub folder, e.g. "files".
     */
    public static File getAppDir(Context context) {
        File externalFiles = context.getExternalFilesDir(null);
        if (externalFiles != null && externalFiles.getParentFile() != null) {
            return externalFiles.getParentFile();
        }
        return context.getFilesDir().getParentFile();
    }
}
