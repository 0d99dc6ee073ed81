/*
 * Exposes six view ids of the base library as constants; each field copies the R.id value of the
 * same name.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ResourceIds {

    public static final int loading_message = R.id.loading_message;
    public static final int loading_progress = R.id.loading_progress;
    public static final int btnBack = R.id.btnBack;
    public static final int logo = R.id.logo;
    public static final int textViewId = R.id.textViewId;
    public static final int titleId = R.id.titleId;
}
