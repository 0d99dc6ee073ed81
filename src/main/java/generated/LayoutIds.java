package generated;

public abstract class LayoutIds {

    // layout fields come with the layouts of the screens
}
