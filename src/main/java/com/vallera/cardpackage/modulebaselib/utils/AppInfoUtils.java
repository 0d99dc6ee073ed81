package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import codec.HexCodec;
import logging.Logger;

public abstract class AppInfoUtils {
    private static final String TAG = "AppInfoUtils";

    /**
     * The versionName of this app; "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName(), 0);
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * The versionCode of this app (the long version code from API 28); 0 when the package cannot
     * be read.
     */
    public static long getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName(), 0);
        if (packageInfo == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }

    /**
     * The signing certificates of a package; an empty array when they cannot be read. From API
     * 28 these are the current signers (the last entry of the rotation history).
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        Signature[] signatures = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = getPackageInfo(context, packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo != null && packageInfo.signingInfo != null) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    // Ordered by rotation: the original certificate first, the current one last.
                    Signature[] history = signingInfo.getSigningCertificateHistory();
                    if (history != null && history.length > 0) {
                        signatures = new Signature[]{history[history.length - 1]};
                    }
                }
            }
        } else {
            PackageInfo packageInfo = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        }
        return signatures == null ? new Signature[0] : signatures;
    }

    /**
     * Digest of the package's first signing certificate as lower-case hex, e.g. 64 characters
     * for "SHA256". The algorithm may be written with or without the dash ("SHA256" or
     * "SHA-256"). "" when there is no signature or the algorithm is unknown.
     */
    public static String getAppSignature(Context context, String packageName, String algorithm) {
        Signature[] signatures = getSignatures(context, packageName);
        if (signatures.length == 0) {
            return "";
        }
        try {
            MessageDigest digest = getDigest(algorithm);
            return HexCodec.encode(digest.digest(signatures[0].toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "getAppSignature unknown algorithm: " + algorithm);
            return "";
        }
    }

    /**
     * Logs the installed app's identity: package, version and signing certificate digest. Used
     * on the About screen so a report from a user can be matched to the exact build.
     */
    public static void checkAppInfo(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        Logger.info(TAG, "package: " + packageName
                + ", versionName: " + getVersionName(context)
                + ", versionCode: " + getVersionCode(context)
                + ", signature SHA256: " + getAppSignature(context, packageName, "SHA256"));
    }

    private static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // "SHA256" -> "SHA-256", "SHA1" -> "SHA-1"
            if (algorithm != null && algorithm.startsWith("SHA") && !algorithm.startsWith("SHA-")) {
                return MessageDigest.getInstance("SHA-" + algorithm.substring(3));
            }
            throw e;
        }
    }

    private static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "package not found: " + packageName);
            return null;
        }
    }
}
