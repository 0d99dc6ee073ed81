/*
 * Describes one promotion entry as a public-field record with long start and end values and
 * untyped country and shopCode, kept by @Keep from shrinking.
 */
package com.vallera.cardpackage.modulemain.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PromotionInfo {
    public List<String> appId;
    public Object country;
    public Object shopCode;
    public String href;
    public String id;
    public String url;
    public String title;
    public String label;
    public String publisher;
    public long start;
    public long end;
    public boolean isCreditCardCampaign;
}
