package res;

public abstract class Layouts {

    // layout fields come with the layouts of the screens
}
