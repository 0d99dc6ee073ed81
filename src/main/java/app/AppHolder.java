package app;

import android.content.Context;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

/**
 * Holds the application context for code that has no context of its own. The application calls
 * AppHolder.init(application) first thing in onCreate.
 */
public final class AppHolder {
    private static final AppHolder instance = new AppHolder();
    private Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return instance;
    }

    /**
     * Only the application context is kept, so passing an activity does not leak it.
     */
    public static void init(Context context) {
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Falls back to UiUtils' application context when init has not run yet; null only when
     * neither is set.
     */
    public Context getContext() {
        if (context == null) {
            return UiUtils.getAppContext();
        }
        return context;
    }
}
