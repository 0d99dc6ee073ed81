/*
 * Logs how many entries a loaded settings list holds; HomeProfileFragment wraps its single shared
 * INSTANCE in a FunctionObserver on the settings LiveData.
 */
package app.home;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SettingsLoadedLogger extends Lambda implements Function1 {
    public static final SettingsLoadedLogger INSTANCE = new SettingsLoadedLogger();
    
    SettingsLoadedLogger() {
        super(1);
    }
    
    @Override 
    public Object invoke(Object obj) {
        // Casts the value to List and returns Unit, since the logger has no result.
        invoke((List) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(List it) {
        Logger.info("HomeProfileFragment", "Settings list loaded: " + it.size() + " items");
    }
}
