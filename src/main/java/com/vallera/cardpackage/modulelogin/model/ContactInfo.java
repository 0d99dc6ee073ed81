/*
 * Holds the phone number, phone area and email address entered for a contact. Each has a validity
 * flag, which the caller sets; nothing in this class computes it from the stored text.
 */
package com.vallera.cardpackage.modulelogin.model;

import android.text.TextUtils;

public class ContactInfo {
    /**
     * Not enforced anywhere in this class; setPhoneNumber stores text of any length.
     */
    public static final int MAX_PHONE_NUMBER_LENGTH = 12;
    private boolean isPhoneValid;
    private String phoneArea;
    private String phoneNumber;

    private boolean isEmailAddressValid;
    private String emailAddress;

    public ContactInfo(){

    }

    /**
     * Leaves the phone area null and both validity flags false.
     */
    public ContactInfo(String phoneNumber, String emailAddress){
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * True when the phone number or the email address is non-empty, because TextUtils.isEmpty
     * treats both null and "" as empty. For example, a null phone number with the email "" gives
     * false.
     */
    public boolean hasContact(){
        return !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(emailAddress);
    }

    public boolean isEmailAddressValid() {
        return isEmailAddressValid;
    }

    public boolean isPhoneValid() {
        return isPhoneValid;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailAddressValid(boolean emailAddressValid) {
        isEmailAddressValid = emailAddressValid;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneValid(boolean phoneValid) {
        isPhoneValid = phoneValid;
    }
}
