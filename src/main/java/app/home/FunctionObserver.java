/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so each value delivered to
 * onChanged goes straight to that function; the constructor rejects a null function.
 */
package app.home;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    
    private final Function1 function;
    
    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
    
    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }
    
    @Override 
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
    
    /**
     * Equality and hash follow the wrapped function, not the wrapper, so two FunctionObservers
     * around the same SettingsLoadedLogger.INSTANCE compare equal and hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }
    
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
