package resources;

import com.vallera.cardpackage.R;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
    public static final int spinnerItem = R.layout.spinner_item;
}
