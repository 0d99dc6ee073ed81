/*
 * Holds a loyalty membership card: a fixed merchant, a member level, an email with a masked copy,
 * the signed-in user name, brand display fields and drawables. The two-argument constructor and
 * setLevel insert a space after the third character of the level, while the full constructor
 * stores the level unchanged. setEmail stores the raw address and derives protectEmail in the same
 * call, so the two always change together.
 */
package com.vallera.cardpackage.modulebaselib.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class LoyaltyCardInfo {
    private final String merchant; //商户Id
    private String level; //会员等级
    private String email, protectEmail; //邮件地址

    private String userName;   //登入人信息

    public String cardBrandLogo;
    public String cardBrandFrontground;
    public String cardType;
    public String contractId;

    private String contractsUrl; //品牌卡Url

    private Drawable logoDrawable;
    private Drawable drawable;

    public LoyaltyCardInfo(String merchant, String level){
        this.merchant = merchant;
        // level must not be null. A level of three characters or fewer leaves this.level null,
        // while "ABCDE" is stored as "ABC DE".
        if(level.length() > 3){
            this.level = level.substring(0, 3) + " " + level.substring(3);
        }
    }

    public LoyaltyCardInfo(String merchant, String level, String email, String userName,
                           String cardBrandLogo, String cardBrandFrontground, String contractsUrl, String cardType, String contractId) {
        this.merchant = merchant;
        this.level = level;
        // Calls setEmail so that protectEmail is derived here as well.
        setEmail(email);
        this.userName = userName;

        this.cardBrandLogo = cardBrandLogo;
        this.cardBrandFrontground = cardBrandFrontground;
        this.contractsUrl = contractsUrl;
        this.cardType = cardType;
        this.contractId = contractId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        // Uses the same split as the constructor. If the level has three or fewer characters the
        // old value is kept, so setLevel("AB") changes nothing.
        if(level.length() > 3){
            this.level = level.substring(0, 3) + " " + level.substring(3);
        }
    }

    public void setContractsUrl(String contractsUrl) {
        this.contractsUrl = contractsUrl;
    }

    public String getContractsUrl() {
        return contractsUrl;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
        // A null or empty email is copied into protectEmail unchanged.
        if(TextUtils.isEmpty(email)){
            protectEmail = email;
            return;
        }
        // Masking depends on the first @. A position below 1, meaning no @ or an @ at the start,
        // leaves the address unmasked.
        int pos = email.indexOf("@");
        if(pos < 1){
            protectEmail = email;
            return;
        }
        if(pos == 1){
            protectEmail = email.charAt(0) + "******" + email.substring(pos);
        }else if(pos > 4){
            protectEmail = email.substring(0, 4) + "******" + email.substring(pos);
        }else{
            protectEmail = email.substring(0, pos - 1) + "******" + email.substring(pos);
        }
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProtectEmail() {
        return protectEmail;
    }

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
