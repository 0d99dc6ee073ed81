package res;

public abstract class Layouts {

    // layout fields come with the layouts of the screens
    public static final int spinnerItem = com.vallera.cardpackage.R.layout.spinner_item;
}
