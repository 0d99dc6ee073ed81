package app.ids;

/** Resource ids of the app read through this class; each field is the app's generated R value. */
public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int ide_view_node_info = com.vallera.cardpackage.R.id.ide_view_node_info;
    }
}
