/*
 * Tracks whether a login user is valid and registered. A registration answer counts only after
 * setRegisterChecked(true).
 */
package com.vallera.cardpackage.modulelogin.model;

public class LoginUserState {
    private boolean isRegisterChecked = false;
    private boolean isValid;
    private boolean isRegistered;

    public LoginUserState(boolean isValid, boolean isRegistered) {
        this.isValid = isValid;
        this.isRegistered = isRegistered;
    }

    /**
     * Example: valid=true and registered=false give false from both checks until
     * setRegisterChecked(true); needRegister then returns true.
     */
    public boolean isRegistered() {
        return isValid && isRegisterChecked && isRegistered;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean needRegister(){
        return isValid && isRegisterChecked && !isRegistered;
    }

    public void setRegisterChecked(boolean registerChecked) {
        isRegisterChecked = registerChecked;
    }
}
