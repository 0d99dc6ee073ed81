package com.vallera.cardpackage.modulepay.ui.fragment;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Kotlin Function1 to a LiveData Observer. Each onChanged passes the value straight to
 * the function and discards its return value. Two wrappers of the same function compare
 * equal and hash alike, so LiveData treats them as one observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    @NotNull
    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    FunctionObserver(@NotNull Function1 function) {
        super();
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = (Function1)function;
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }

    /**
     * Two wrappers are equal when they wrap an equal function. hashCode uses the same delegate, so
     * equals and hashCode stay consistent. Any Observer that is also a FunctionAdapter is compared
     * by its delegate, not only FunctionObserver.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof Observer)) {
            return false;
        } else {
            return !(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
