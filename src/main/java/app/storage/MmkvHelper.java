/*
 * Wraps MMKV key-value storage behind static helpers keyed by a group id, which is passed to
 * mmkvWithID to open a store. initialize must run before any helper opens a store. Each read,
 * write and remove opens its store per call, choosing mode 2 for multiprocess and 1 otherwise; the
 * report helpers always use GROUP_REPORT in mode 1. Reads pick a decoder from the default's
 * runtime type and writes pick an encoder from the value's, so both sides must use the same type
 * for a key.
 */
package app.storage;

import android.app.Application;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import logging.Logger;

public abstract class MmkvHelper {
    /**
     * Both directory fields hold the same string, so single-process and multiprocess stores pass
     * the same third argument to mmkvWithID.
     */
    public static String defaultDir = "com.vallera.cardpackage.modulebaselib";
    public static String multiProcessDir = "com.vallera.cardpackage.modulebaselib";
    /**
     * Group id shared by the three report helpers at the end of the class.
     */
    public static String reportGroup = "GROUP_REPORT";

    public static String[] getAllKeys(String group) {
        MMKV mmkv = MMKV.mmkvWithID(group, 1, defaultDir);
        return mmkv.allKeys();
    }

    public static Object getValue(String group, String key, Object defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(group, 1, defaultDir);
        // A Class passed as the default asks for a Parcelable of that class, yielding null when
        // the key is missing; every other default goes through the single-process getValueInMode.
        if (defaultValue instanceof Class) {
            return mmkv.decodeParcelable(key, (Class) defaultValue, null);
        }
        return getValueInMode(group, key, defaultValue, false);
    }

    public static void initialize(Application application, boolean isDebug) {
        Logger.info("MMKVHelper", "init - openLog : " + isDebug);
        MMKV.initialize(application);
        // isDebug true sets MMKV logging to info level; false turns it off with LevelNone.
        if (isDebug) {
            MMKV.setLogLevel(MMKVLogLevel.LevelInfo);
        } else {
            MMKV.setLogLevel(MMKVLogLevel.LevelNone);
        }
    }

    public static boolean removeKey(String group, String key) {
        return removeKeyInMode(group, key, false);
    }

    public static boolean removeKeyInMode(String group, String key, boolean isMultiprocess) {
        // isMultiprocess selects mode 2 with multiProcessDir, otherwise mode 1 with defaultDir;
        // both branches open the store the same way and differ only in those values.
        int mode = isMultiprocess ? 2 : 1;
        MMKV mmkv = mode == 2 ? MMKV.mmkvWithID(group, 2, multiProcessDir) : MMKV.mmkvWithID(group, mode, defaultDir);
        // A missing key counts as success and returns true without writing. A present key is
        // removed and then checked again, so true means contains now reports it gone.
        boolean exists = mmkv.contains(key);
        if (exists) {
            mmkv.remove(key);
            boolean success = !mmkv.contains(key);
            Logger.debug("MMKVHelper", "delete key: " + key + ", existed: " + exists + ", deleteSuccess: " + success);
            return success;
        }
        Logger.debug("MMKVHelper", "delete key: " + key + ", not existed, return true");
        return true;
    }

    /**
     * Only the six boxed types below are dispatched. Any other default, null included, returns null
     * without touching storage. Unlike saveValueInMode, Parcelable isn't accepted.
     */
    public static Object getValueInMode(String group, String key, Object defaultValue, boolean isMultiprocess) {
        int mode = isMultiprocess ? 2 : 1;
        String mmapDir = isMultiprocess ? multiProcessDir : defaultDir;
        MMKV mmkv = MMKV.mmkvWithID(group, mode, mmapDir);
        // The default's type picks the decoder, so a default of 0 reads the key as an int while 0L
        // reads the same key as a long.
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(mmkv.decodeBool(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(mmkv.decodeInt(key, ((Integer) defaultValue).intValue()));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(mmkv.decodeFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Double) {
            return Double.valueOf(mmkv.decodeDouble(key, ((Double) defaultValue).doubleValue()));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(mmkv.decodeLong(key, ((Long) defaultValue).longValue()));
        } else if (defaultValue instanceof String) {
            return mmkv.decodeString(key, (String) defaultValue);
        } else {
            return null;
        }
    }

    public static Boolean saveValue(String group, String key, Object value) {
        return saveValueInMode(group, key, value, false);
    }

    public static Boolean saveValueInMode(String group, String key, Object value, boolean isMultiprocess) {
        int mode = isMultiprocess ? 2 : 1;
        String mmapDir = isMultiprocess ? multiProcessDir : defaultDir;
        MMKV mmkv = MMKV.mmkvWithID(group, mode, mmapDir);
        // The checks are separate ifs, but the boxed types and String are final and none is
        // Parcelable, so at most one branch runs. A null value or any other type leaves success
        // false and writes nothing.
        boolean success = false;
        if (value instanceof Boolean) {
            success = mmkv.encode(key, ((Boolean) value).booleanValue());
        }
        if (value instanceof Integer) {
            success = mmkv.encode(key, ((Integer) value).intValue());
        }
        if (value instanceof Float) {
            success = mmkv.encode(key, ((Float) value).floatValue());
        }
        if (value instanceof Double) {
            success = mmkv.encode(key, ((Double) value).doubleValue());
        }
        if (value instanceof Long) {
            success = mmkv.encode(key, ((Long) value).longValue());
        }
        if (value instanceof String) {
            success = mmkv.encode(key, (String) value);
        }
        if (value instanceof Parcelable) {
            success = mmkv.encode(key, (Parcelable) value);
        }
        return success;
    }

    public static void clearReportGroup() {
        MMKV mmkv = MMKV.mmkvWithID(reportGroup, 1, defaultDir);
        mmkv.clearAll();
        Logger.debug("MMKVHelper", "clearAll: GROUP_REPORT cleared");
    }

    /**
     * Returns a text line, not a number; a null key array counts as 0, giving "Report data count:
     * 0".
     */
    public static String getReportCount() {
        MMKV mmkv = MMKV.mmkvWithID(reportGroup, 1, defaultDir);
        int count = 0;
        String[] keys = mmkv.allKeys();
        if (keys != null) {
            count = keys.length;
        }
        return "Report data count: " + count;
    }

    public static void clearExpiredReportData() {
        MMKV mmkv = MMKV.mmkvWithID(reportGroup, 1, defaultDir);
        String[] keys = mmkv.allKeys();
        // A null or empty key array returns without removing or logging anything.
        if (keys != null && keys.length > 0) {
            long currentTime = System.currentTimeMillis();
            int deletedCount = 0;
            int totalCount = keys.length;
            // Above 1000 entries, the first half of the keys is removed
            if (totalCount > 1000) {
                Logger.warn("MMKVHelper", "Report data too large: " + totalCount + " items, clearing oldest data");
                // Example: 1500 keys gives 750, so keys[0] through keys[749] are removed in
                // allKeys order and the log shows 750 remaining. At exactly 1000 keys nothing is
                // removed and deletedCount stays 0.
                int targetDeleteCount = totalCount / 2;
                for (int i = 0; i < targetDeleteCount && i < keys.length; i++) {
                    mmkv.remove(keys[i]);
                    deletedCount++;
                }
            }
            Logger.debug("MMKVHelper", "clearExpiredReportData: deleted " + deletedCount + " items, remaining: " + (totalCount - deletedCount));
        }
    }
}
