/*
 * Carries the two results of checking a login password, its character count and whether it mixes
 * letters and digits, fixed when the object is built.
 */
package com.vallera.cardpackage.modulelogin.model;

public class LoginPasswordValidateState {
    private boolean isCharCountValid;
    private boolean isContainLettersAndNumbers;

    public LoginPasswordValidateState(boolean isCharCountValid, boolean isContainLettersAndNumbers) {
        this.isCharCountValid = isCharCountValid;
        this.isContainLettersAndNumbers = isContainLettersAndNumbers;
    }

    public boolean isCharCountValid() {
        return isCharCountValid;
    }

    public boolean isContainLettersAndNumbers() {
        return isContainLettersAndNumbers;
    }


}
