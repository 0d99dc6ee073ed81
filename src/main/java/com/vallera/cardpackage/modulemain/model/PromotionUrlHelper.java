/*
 * Fills the {SHOPCODE} and {COUNTRY} placeholders in a promotion URL. The country comes from the
 * region config and is lower-cased, and the URL is logged only when a replacement changed it.
 */
package com.vallera.cardpackage.modulemain.model;

import app.config.ConfigInfoManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import kotlin.text.StringsKt;

public final class PromotionUrlHelper {

    public static final PromotionUrlHelper INSTANCE = new PromotionUrlHelper();
    private static final String TAG = "PromotionUrlHelper";
    private PromotionUrlHelper(){}

    public final String replacePlaceholders(String url){
        if (url == null || StringsKt.isBlank(url)){
            // A null or blank URL yields an empty string, never null.
            return "";
        }
        String country;
        // Fallback order: the lower-case region if it is non-blank, else the raw region, else "".
        String region = ConfigInfoManager.getInstance().getRegionLowerCase();
        if (region !=null){
            country = StringsKt.isBlank(region)?null:region;
            if (country == null){
                region = ConfigInfoManager.getInstance().getRegion();
                country = region == null?"":region;
            }
        }else {
            region = ConfigInfoManager.getInstance().getRegion();
            country = region == null?"":region;
        }
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the result independent of the device locale's case rules.
        String lowerCase = country.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Matching ignores case, so "{shopcode}" is replaced too, and every occurrence is
        // replaced.
        String shopCodeReplaced = StringsKt.replace(url,"{SHOPCODE}","midasbuy",true);
        String replaced = StringsKt.replace(shopCodeReplaced,"{COUNTRY}",lowerCase,true);
        if (!Intrinsics.areEqual(url,replaced)){
            StringBuilder sb = new StringBuilder();
            sb.append("replacePlaceholders: ");
            sb.append(url);
            sb.append(" -> ");
            sb.append(replaced);
            Logger.info(TAG,sb.toString());
        }
        return replaced;
    }
}
