/*
 * Collects seven layout resource ids, each to be inflated with a LayoutInflater; the ids only name
 * layouts and hold no views.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int detail_panel = R.layout.detail_panel;
    public static final int footer_action = R.layout.footer_action;
    /**
     * login_form maps to the change_login_password layout, not to a layout named login_form.
     */
    public static final int login_form = R.layout.change_login_password;
    public static final int register_form = R.layout.register_form;
    /**
     * Holds the same spinner_item layout id as res.Layouts.spinnerItem.
     */
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int profile_settings = R.layout.profile_settings;
    public static final int settings_item = R.layout.settings_item;
}
