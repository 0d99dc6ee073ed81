// Stand-in for MMKV's com.tencent.mmkv.MMKV. The real MMKV library ships only Android native
// code (libmmkv.so), so it cannot run on a plain JVM or under Robolectric. This class keeps the
// real API's names for just the members the project calls, and stores values for real in
// android.content.SharedPreferences: one preferences file per MMKV id (the file is named after
// the id). The mode (single or multi process) and the crypt key are accepted but ignored, so a
// multi-process open of an id maps to the same preferences as a single-process one.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.util.Set;

public class MMKV {
    private static final String TAG = "MMKV-stand-in";

    private static volatile Context appContext;
    private static volatile MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Stores the application context and returns the (nominal) MMKV root directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** Only remembered; the stand-in logs nothing except failed Parcelable decodes. */
    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /** Opens the store for mmapID. mode and cryptKey are ignored (see the file comment). */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        return new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public String[] allKeys() {
        Set<String> keys = prefs.getAll().keySet();
        return keys.toArray(new String[0]);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /** Removes the key at once; the returned editor has already been committed. */
    public SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = prefs.edit().remove(key);
        editor.commit();
        return editor;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    // ---- encode: each returns whether the write was committed ----

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** SharedPreferences has no double, so the value's bits are kept as a long. */
    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** The value is written to a Parcel and its bytes are kept as a Base64 string. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return prefs.edit().putString(key, data).commit();
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode: a missing key, or one stored with another type, gives the default ----

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            return prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        try {
            return Double.longBitsToDouble(prefs.getLong(key, 0L));
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Rebuilds the value through tClass's public static CREATOR field. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        if (tClass == null) {
            return defaultValue;
        }
        String data = decodeString(key, null);
        if (data == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Object creator = tClass.getField("CREATOR").get(null);
            if (!(creator instanceof Parcelable.Creator)) {
                throw new IllegalStateException("no Parcelable.Creator CREATOR on " + tClass.getName());
            }
            T value = ((Parcelable.Creator<T>) creator).createFromParcel(parcel);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            if (logLevel != MMKVLogLevel.LevelNone) {
                Log.w(TAG, "decodeParcelable failed for key " + key + ": " + e);
            }
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }
}
