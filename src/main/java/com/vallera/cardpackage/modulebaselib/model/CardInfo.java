/*
 * Holds one payment card: identity fields (type, number, names, expiry, security code), validation
 * states, an amount, a billing address, brand-card contract data and three drawables for display.
 * equals and hashCode use only the six identity fields, so two cards that differ only in amount,
 * states, address or images are equal. set copies identity, amount, states and drawables from
 * another card and leaves the contract fields, brand strings and billing address unchanged.
 * getMaxCVCLength picks the security code limit from cardType.
 */
package com.vallera.cardpackage.modulebaselib.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public class CardInfo {

    /**
     * getMaxCVCLength compares cardType with CARD_TYPE_AMEX through a case-sensitive
     * String.equals, so only this exact text selects the four-digit limit.
     */
    public static final String CARD_TYPE_NONE = "none";
    public static final String CARD_TYPE_VISA = "VISA";
    public static final String CARD_TYPE_AMEX = "AMERICAN EXPRESS";
    public static final String CARD_TYPE_MASTER = "MASTER";

    /**
     * These bounds are declared for other code to enforce. Inside this class only the two security
     * code limits are used, by getMaxCVCLength.
     */
    public static final int MAX_NUMBER_LENGTH = 19; //卡片号码最大长度
    public static final int MIN_NUMBER_LENGTH = 13; //卡片号码最小长度
    public static final int MAX_EXPIRED_DATE_LENGTH = 4; //有效期号码最大长度
    public static final int MAX_SECURITY_CODE_LENGTH = 3; //卡片安全码号码最大长度
    public static final int MAX_SECURITY_CODE_LENGTH_FOR_AMEX = 4; //amex卡片安全码号码最大长度
    public static final int MAX_FIRSTNAME_LENGTH = 12;
    public static final int MAX_LASTNAME_LENGTH = 12;

    /**
     * These are the three check states used by expireDateState and securityCodeValidState. Both
     * start at STATE_UNCHECKED, while the card number is tracked by a plain boolean.
     */
    public static final int STATE_UNCHECKED = 0; //未检查
    public static final int STATE_CHECK_ERROR = 1; //检查错误
    public static final int STATE_CHECK_SUCCESS = 2; //校验通过

    private String cardType;
    private String cardNumber;
    private String lastName;
    private String firstName;
    private String expireDate;
    private String securityCode;
    /**
     * The amount starts at zero and is copied by set, but it plays no part in equals or hashCode.
     */
    private double amount = 0.0D;

    private int expireDateState = STATE_UNCHECKED;
    private boolean isValidCardNumber = false;
    private int securityCodeValidState = STATE_UNCHECKED;

    /**
     * Public and also reachable through its getter and setter; set does not copy it, and equals
     * ignores it.
     */
    public BillingAddressModel billingAddress;

    /**
     * The contract fields are filled only by the full constructor or by their setters; set and
     * equals both ignore them.
     */
    private String contractId; //品牌卡Id
    private String contractUrl; //品牌卡Url
    public String cardBrandLogo;
    public String cardBrandBackground;
    public String cardBrandFrontground;

    public CardInfo() {
    }

    /**
     * Fills the identity and brand fields only. amount stays 0.0, both states stay
     * STATE_UNCHECKED, isValidCardNumber stays false, and billingAddress and the drawables stay
     * null.
     */
    public CardInfo(String cardType, String cardNumber, String lastName, String firstName, String expireDate, String securityCode,
                    String contractId, String contractUrl, String cardBrandLogo, String cardBrandBackground, String cardBrandFrontground) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.lastName = lastName;
        this.firstName = firstName;
        this.expireDate = expireDate;
        this.securityCode = securityCode;

        this.contractId = contractId;
        this.contractUrl = contractUrl;
        this.cardBrandLogo = cardBrandLogo;
        this.cardBrandBackground = cardBrandBackground;
        this.cardBrandFrontground = cardBrandFrontground;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Drawable getBackDrawable() {
        return backDrawable;
    }

    public Drawable getFrontDrawable() {
        return frontDrawable;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public boolean isValidCardNumber() {
        return isValidCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
    }

    public void setFrontDrawable(Drawable frontDrawable) {
        this.frontDrawable = frontDrawable;
    }

    public void setBackDrawable(Drawable backDrawable) {
        this.backDrawable = backDrawable;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setValidCardNumber(boolean validCardNumber) {
        isValidCardNumber = validCardNumber;
    }

    public double getAmount() {
        return amount;
    }

    public int getExpireDateState() {
        return expireDateState;
    }

    public int getSecurityCodeValidState() {
        return securityCodeValidState;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExpireDateState(int expireDateState) {
        this.expireDateState = expireDateState;
    }

    public void setSecurityCodeValidState(int securityCodeValidState) {
        this.securityCodeValidState = securityCodeValidState;
    }

    //比对基本信息相同？
    @Override
    public boolean equals(Object o) {
        // Requires exactly the same runtime class, so an instance of a subclass never equals a
        // CardInfo. Objects.equals treats two null fields as a match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardInfo cardInfo = (CardInfo) o;
        return Objects.equals(cardType, cardInfo.cardType) &&
                Objects.equals(cardNumber, cardInfo.cardNumber) &&
                Objects.equals(lastName, cardInfo.lastName) &&
                Objects.equals(firstName, cardInfo.firstName) &&
                Objects.equals(expireDate, cardInfo.expireDate) &&
                Objects.equals(securityCode, cardInfo.securityCode);
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public BillingAddressModel getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddressModel billingAddress) {
        this.billingAddress = billingAddress;
    }

    // 基本信息是否相同
    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps equal cards in the same
        // hash bucket. If any of these fields changes while the card is in a HashSet or is a
        // HashMap key, lookups there stop finding it.
        return Objects.hash(cardType, cardNumber, lastName, firstName, expireDate, securityCode);
    }

    //AMEX卡片cvc长度为4，其它为3
    public int getMaxCVCLength() {
        // A cardType of "AMERICAN EXPRESS" gives 4. "VISA", "none" or null give 3.
        return CARD_TYPE_AMEX.equals(cardType) ? MAX_SECURITY_CODE_LENGTH_FOR_AMEX : MAX_SECURITY_CODE_LENGTH;
    }

    //基本信息复制
    public void set(CardInfo cardInfo) {
        // cardInfo must not be null, or the first field read throws NullPointerException. The
        // drawables are copied by reference, so afterwards both cards share the same Drawable
        // objects.
        this.cardType = cardInfo.cardType;
        this.cardNumber = cardInfo.cardNumber;
        this.lastName = cardInfo.lastName;
        this.firstName = cardInfo.firstName;
        this.expireDate = cardInfo.expireDate;
        this.securityCode = cardInfo.securityCode;

        this.amount = cardInfo.amount;
        this.expireDateState = cardInfo.expireDateState;
        this.isValidCardNumber = cardInfo.isValidCardNumber;
        this.securityCodeValidState = cardInfo.securityCodeValidState;
        this.logoDrawable = cardInfo.logoDrawable;
        this.frontDrawable = cardInfo.frontDrawable;
        this.backDrawable = cardInfo.backDrawable;
    }

    /**
     * Set only through the setters or copied by set; no constructor assigns them, so they start as
     * null.
     */
    private Drawable logoDrawable;
    private Drawable frontDrawable;
    private Drawable backDrawable;
}
