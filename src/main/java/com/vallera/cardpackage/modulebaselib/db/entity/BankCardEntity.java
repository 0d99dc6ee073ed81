/*
 * Room entity for one bound bank card in table t_bankcard. Room maps each annotated field to the
 * named column, and the contract id is the primary key, so two cards with the same contract id
 * cannot both be stored. Each row carries the owning user id, the card's masked number, expiry and
 * holder, and image addresses for drawing the card.
 */
package com.vallera.cardpackage.modulebaselib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One bound bank card in t_bankcard, keyed by its contract id. BankCardDaoImpl reads and writes
 * these fields by name.
 */
@Entity(tableName = "t_bankcard")
public class BankCardEntity {
    /**
     * Private with only a getter: Room reads it through getUserId and sets it through the
     * constructor parameter of the same name.
     */
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "contract_id")
    public String contractId;
    @ColumnInfo(name = "contracts_url")
    public String contractsUrl;
    @ColumnInfo(name = "card_issuing_country")
    public String cardIssuingCountry;
    /**
     * The card scheme, e.g. "VISA", as CardInfo.CARD_TYPE_* spell it.
     */
    @ColumnInfo(name = "card_brand")
    public String cardBrand;
    @ColumnInfo(name = "card_mask")
    public String cardMask;
    /**
     * Month and year are separate strings, stored as given with no range check.
     */
    @ColumnInfo(name = "expiry_month")
    public String expiryMonth;
    @ColumnInfo(name = "expiry_year")
    public String expiryYear;
    @ColumnInfo(name = "holder_name")
    public String holderName;
    @ColumnInfo(name = "card_brand_logo")
    public String cardBrandLogo;
    @ColumnInfo(name = "card_brand_background")
    public String cardBrandBackground;
    @ColumnInfo(name = "card_brand_frontground")
    public String cardBrandFrontground;

    /**
     * Room builds rows through this constructor, matching each parameter to the field of the same
     * name.
     */
    public BankCardEntity(@NonNull String userId, @NonNull String contractId, String contractsUrl,
                          String cardIssuingCountry, String cardBrand, String cardMask,
                          String expiryMonth, String expiryYear, String holderName,
                          String cardBrandLogo, String cardBrandBackground, String cardBrandFrontground) {
        this.userId = userId;
        this.contractId = contractId;
        this.contractsUrl = contractsUrl;
        this.cardIssuingCountry = cardIssuingCountry;
        this.cardBrand = cardBrand;
        this.cardMask = cardMask;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.holderName = holderName;
        this.cardBrandLogo = cardBrandLogo;
        this.cardBrandBackground = cardBrandBackground;
        this.cardBrandFrontground = cardBrandFrontground;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }
}
