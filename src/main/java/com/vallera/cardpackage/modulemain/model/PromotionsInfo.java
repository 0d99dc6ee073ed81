/*
 * Wraps a list of promotion entries with an integer ret field.
 */
package com.vallera.cardpackage.modulemain.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PromotionsInfo {
    public int ret;
    public List<PromotionInfo> data;
}
