/*
 * Attaches one throwable to another as suppressed through reflection.
 * Throwable.addSuppressed(Throwable) is looked up once, when the nested ThrowableMethods class is
 * first used. If that lookup found nothing, addSuppressed does nothing. Any failure is rethrown
 * unchanged through an unchecked cast. createStrategy separately returns a new
 * kotlin.random.FallbackThreadLocalRandom.
 */
package support.throwable;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // The null checks sit inside the try, so a null argument's exception also leaves
            // through rethrowUnchecked. An exception thrown by the invoked method arrives wrapped
            // in InvocationTargetException, as Method.invoke does.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = ThrowableMethods.ADD_SUPPRESSED;
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }

    }

    public kotlin.random.Random createStrategy() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // rethrows any exception of the reflective call as it is, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    private static final class ThrowableMethods {
        public static final ThrowableSuppressor.ThrowableMethods INSTANCE = new ThrowableSuppressor.ThrowableMethods();
        public static final Method ADD_SUPPRESSED;
        public static final Method GET_SUPPRESSED;

        static {
            // Scans Throwable's public methods during class initialization.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int count = methods.length;

            Method method = null;
            int index;
            for(index = 0; index < count; ++index) {
                Method candidate = methods[index];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // singleOrNull yields null unless the method has exactly one parameter, so
                    // only the one-argument Throwable overload matches.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
            }

            ADD_SUPPRESSED = method;
            count = methods.length;
            index = 0;

            // Takes the first method named getSuppressed without checking its parameters, or null
            // if there is none.
            while(true) {
                if (index >= count) {
                    method = null;
                    break;
                }

                method = methods[index];
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }

                ++index;
            }

            GET_SUPPRESSED = method;
        }
    }
}
