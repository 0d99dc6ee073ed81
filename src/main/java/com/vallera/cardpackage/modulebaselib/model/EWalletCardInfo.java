/*
 * Pairs an e-wallet card's type and number, which are fixed at construction, with a logo and a
 * main drawable that are set later for display. The class declares one type constant.
 */
package com.vallera.cardpackage.modulebaselib.model;

import android.graphics.drawable.Drawable;

public class EWalletCardInfo {
    public static final String CARD_TYPE_RAZER_GOLD = "Razer Gold";
    private String cardType;
    private String cardNumber;

    public EWalletCardInfo(String cardType, String cardNumber) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Both drawables stay null until their setters run, so their getters can return null.
     */
    private Drawable logoDrawable;
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
    }
}
