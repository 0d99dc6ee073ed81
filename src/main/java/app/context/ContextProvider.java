/*
 * Keeps the latest announced Context and a set of listeners. notifyContextAvailable stores the
 * context, then calls each registered listener with it. addOnContextAvailableListener calls a new
 * listener at once when a context is held, then registers it for later notifications. clearContext
 * drops only the context and leaves listeners registered.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.activity.contextaware.OnContextAvailableListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider {
    private volatile Context context;
    private final Set listeners = new CopyOnWriteArraySet();

    public final void clearContext() {
        context = null;
    }

    public final void addOnContextAvailableListener(OnContextAvailableListener onContextAvailableListener) {
        Intrinsics.checkNotNullParameter(onContextAvailableListener, "listener");
        // Reads the volatile field once, so the null check and the call see the same value even if
        // clearContext runs meanwhile.
        Context context = this.context;
        if (context != null) {
            onContextAvailableListener.onContextAvailable(context);
        }
        this.listeners.add(onContextAvailableListener);
    }

    public final void notifyContextAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        for (OnContextAvailableListener onContextAvailableListener : (Set<OnContextAvailableListener>) this.listeners) {
            onContextAvailableListener.onContextAvailable(context);
        }
    }

    public final void removeOnContextAvailableListener(OnContextAvailableListener onContextAvailableListener) {
        Intrinsics.checkNotNullParameter(onContextAvailableListener, "listener");
        this.listeners.remove(onContextAvailableListener);
    }
}
