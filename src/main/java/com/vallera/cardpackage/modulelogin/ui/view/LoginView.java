/*
 * Adds nothing to BaseView beyond a constructor that takes a context.
 */
package com.vallera.cardpackage.modulelogin.ui.view;

import android.content.Context;

import com.vallera.cardpackage.modulebaselib.ui.BaseView;

public class LoginView extends BaseView {

    public LoginView(Context context){
        super(context);
    }

}
