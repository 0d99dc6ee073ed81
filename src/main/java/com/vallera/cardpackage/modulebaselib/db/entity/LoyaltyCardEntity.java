/*
 * Room entity for one loyalty card in table t_loyaltycard, keyed by contract id, so a contract id
 * maps to at most one stored card. Besides the owning user id, it keeps the card type and name,
 * the user's id on that card, and image addresses for the logo, background and foreground.
 */
package com.vallera.cardpackage.modulebaselib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One loyalty card in t_loyaltycard, keyed by its contract id. LoyaltyCardDaoImpl reads and
 * writes these fields by name.
 */
@Entity(tableName = "t_loyaltycard")
public class LoyaltyCardEntity {
    /**
     * Private and set only through the constructor; Room reads it back with getUserId.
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
    @ColumnInfo(name = "card_type_name")
    public String cardTypeName;
    /**
     * The holder's id on the loyalty card, separate from userId, which is the app user who owns
     * the row.
     */
    @ColumnInfo(name = "card_user_id")
    public String cardUserId;
    @ColumnInfo(name = "card_name")
    public String cardName;
    @ColumnInfo(name = "card_brand_logo")
    public String cardBrandLogo;
    @ColumnInfo(name = "card_brand_background")
    public String cardBrandBackground;
    @ColumnInfo(name = "card_brand_frontground")
    public String cardBrandFrontground;

    public LoyaltyCardEntity(@NonNull String userId, @NonNull String contractId, String contractsUrl,
                             String cardTypeName, String cardUserId, String cardName,
                             String cardBrandLogo, String cardBrandBackground, String cardBrandFrontground) {
        this.userId = userId;
        this.contractId = contractId;
        this.contractsUrl = contractsUrl;
        this.cardTypeName = cardTypeName;
        this.cardUserId = cardUserId;
        this.cardName = cardName;
        this.cardBrandLogo = cardBrandLogo;
        this.cardBrandBackground = cardBrandBackground;
        this.cardBrandFrontground = cardBrandFrontground;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }
}
