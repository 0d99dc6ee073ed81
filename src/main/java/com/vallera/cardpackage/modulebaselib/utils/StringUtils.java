package com.vallera.cardpackage.modulebaselib.utils;

import android.util.Patterns;

import java.security.SecureRandom;
import java.util.UUID;

public abstract class StringUtils {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * True for null and for a zero-length value. Whitespace counts as content, see hasText.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * True when the value holds at least one non-whitespace character, so " " gives false.
     */
    public static boolean hasText(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmail(String email) {
        if (isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Letters and digits only, e.g. randomString(6) gives "aZ3k9Q".
     */
    public static String randomString(int length) {
        if (length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 32 hex characters without dashes, so a "-" appended by the caller stays the only separator.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A random GUID in the usual 8-4-4-4-12 form.
     */
    public static String createGuid() {
        return UUID.randomUUID().toString();
    }
}
