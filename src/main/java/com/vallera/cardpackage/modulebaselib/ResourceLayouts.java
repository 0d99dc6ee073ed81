/*
 * Exposes three base-library layout ids as constants; titleView and tipLayout map to title_view
 * and tip_layout.
 */
package com.vallera.cardpackage.modulebaselib;

public abstract class ResourceLayouts {

    public static final int loading_dialog = R.layout.loading_dialog;
    public static final int titleView = R.layout.title_view;
    public static final int tipLayout = R.layout.tip_layout;
}
