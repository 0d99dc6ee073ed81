package app.ids;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
}
