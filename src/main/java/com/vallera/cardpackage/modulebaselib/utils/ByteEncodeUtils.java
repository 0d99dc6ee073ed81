package com.vallera.cardpackage.modulebaselib.utils;

import android.util.Base64;

public abstract class ByteEncodeUtils {

    /**
     * Standard Base64 on a single line (no line breaks), so the result can be put inside a JSON
     * string as it is. null gives "".
     */
    public static String base64Encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
