/*
 * Holds the result of two login password checks: whether the character count is valid and whether
 * the password has both letters and numbers; both flags are set only in the constructor.
 */
package com.vallera.cardpackage.modulesetting.model;

/**
 * Description : 登录密码验证的状态
 */

public class LoginPasswordValidateState {

    private boolean isCharCountValid;
    private boolean isContainLettersAndNumbers; // 登录密码必须由字母和数字组成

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
