/*
 * Builds a Thread that runs a given block, applies optional settings and starts it when asked. The
 * second overload fills defaults from a bit mask.
 */
package app.threading;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadKt {
    public static final Thread createThread(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority, Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        // Settings are applied before start because setDaemon throws IllegalThreadStateException
        // on a started thread. A priority of zero or less, a null name or a null loader leaves the
        // thread's default.
        if (isDaemon) {
            thread.setDaemon(true);
        }
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (classLoader != null) {
            thread.setContextClassLoader(classLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public static Thread createThread(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority, Function0 block, int mask, Object marker) {
        // For mask 24 (bits 8 and 16), name becomes null and priority becomes -1, so the thread
        // keeps its default name and inherited priority.
        return createThread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : isDaemon, (mask & 4) != 0 ? null : classLoader, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? -1 : priority, block);
    }
}
