/*
 * Reports device, OS, locale and screen facts from Build, Locale, TimeZone and display metrics,
 * and keeps one per-install identifier. getGuid reads the identifier from a file in a fixed folder
 * on external storage when storage is mounted, otherwise from the app's external cache directory.
 * When neither place yields text, it generates a new identifier and writes it back. The value is
 * held in a static field, so once it is non-empty later calls return it without touching files.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DeviceUtils {
    /**
     * An empty value means not loaded yet; readOrCreateGuid fills it.
     */
    private static String cachedGuid = "";

    /**
     * An empty or null code is returned unchanged, and an unknown ISO 4217 code makes
     * Currency.getInstance throw IllegalArgumentException. The symbol follows the default locale,
     * so the same code can come back in different forms, for example $ or US$.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if (StringUtils.isEmpty(currencyCode)) {
            return currencyCode;
        } else {
            Currency currency = Currency.getInstance(currencyCode);
            String symbol = currency.getSymbol();
            return !StringUtils.isEmpty(symbol) ? symbol : currencyCode;
        }
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }


    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    public static String getBrand() {
        return Build.BRAND;
    }


    public static String getModel() {
        return Build.MODEL;
    }


    public static int getTimeZoneOffsetHours() {
        try {
            TimeZone tz = TimeZone.getDefault();
            // Integer division truncates toward zero, so a zone at +5:30 reports 5 and one at
            // -3:30 reports -3. Any DST in effect at this moment is included.
            return tz.getOffset(System.currentTimeMillis()) / 3600000;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getCountryCode() {
        String countryCode = Locale.getDefault().getCountry();
        return StringUtils.isEmpty(countryCode) ? "" : countryCode;
    }


    public static String getLanguageCode() {
        String languageCode = Locale.getDefault().getLanguage();
        return StringUtils.isEmpty(languageCode) ? "" : languageCode;
    }

    /**
     * Returns an empty string when context is null. IOExceptions are swallowed, so a newly
     * generated identifier may not be persisted, but it is still cached and returned.
     */
    private static String readOrCreateGuid(Context context) {
        if (context == null) {
            return "";
        } else if (!TextUtils.isEmpty(cachedGuid)) {
            return cachedGuid;
        } else {
            try {
                boolean hasSDCard = "mounted".equals(Environment.getExternalStorageState());
                File guidFile = null;
                boolean shouldGetGuidFromSDcard = false;
                boolean shouldGetGuidFromCache = true;
                if (hasSDCard) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    guidFile = new File(path + File.separator + "CentauriOversea", "GUID");
                    // When storage is mounted but the shared file is missing, the cache-directory
                    // copy is read instead, while shouldGetGuidFromSDcard still sends any new
                    // identifier to external storage.
                    shouldGetGuidFromCache = !guidFile.exists();
                    shouldGetGuidFromSDcard = true;
                }

                if (shouldGetGuidFromCache) {
                    guidFile = new File(context.getExternalCacheDir(), "GUID");
                }

                if (guidFile != null && guidFile.exists()) {
                    RandomAccessFile reader = new RandomAccessFile(guidFile, "r");
                    // The whole file content is the identifier, decoded with the default charset.
                    byte[] bytes = new byte[(int) reader.length()];
                    reader.readFully(bytes);
                    reader.close();
                    cachedGuid = new String(bytes);
                }

                // A missing or empty file in both places leads here, so a new identifier is
                // created only when nothing could be read.
                if (TextUtils.isEmpty(cachedGuid)) {
                    cachedGuid = StringUtils.createGuid();
                    boolean shouldWriteToCache;
                    if (shouldGetGuidFromSDcard) {
                        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File file = new File(sdDir + File.separator + "CentauriOversea");
                        // If the folder is missing and cannot be created, the identifier is
                        // written to the cache directory instead.
                        if (!file.exists() && !file.mkdirs()) {
                            shouldWriteToCache = true;
                        } else {
                            shouldWriteToCache = false;
                            guidFile = new File(file, "GUID");
                        }
                    } else {
                        shouldWriteToCache = true;
                    }

                    if (shouldWriteToCache) {
                        guidFile = new File(context.getExternalCacheDir(), "GUID");
                    }

                    if (!guidFile.exists()) {
                        guidFile.createNewFile();
                    }

                    FileOutputStream out = new FileOutputStream(guidFile);
                    out.write(cachedGuid.getBytes());
                    out.close();
                }
            } catch (IOException e) {

            }

            return cachedGuid;
        }
    }


    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Takes the application context from UiUtils, so UiUtils.init must run first or this returns
     * an empty string.
     */
    public static String getGuid() {
        return readOrCreateGuid(UiUtils.getAppContext());
    }
}
